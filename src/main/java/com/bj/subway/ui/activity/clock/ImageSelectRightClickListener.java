/*
 * Debounced ButterKnife click binding that forwards the clicked view to actionRight on the preview
 * activity. The base class collapses rapid repeat taps into one call.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageSelectRightClickListener extends DebouncingOnClickListener {
   final ImageSelectPreviewActivity_ViewBinding binding;
   final ImageSelectPreviewActivity target;
       ImageSelectRightClickListener(ImageSelectPreviewActivity_ViewBinding binding, ImageSelectPreviewActivity target) {
              this.binding = binding;
              this.target = target;
          }
   @Override
   public void doClick(View view) {
              this.target.actionRight(view);
          }
}
