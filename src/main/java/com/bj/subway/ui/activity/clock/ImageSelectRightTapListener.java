/*
 * Second debounced ButterKnife binding that also routes clicks to actionRight on the preview
 * activity, passing along the view that was clicked.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageSelectRightTapListener extends DebouncingOnClickListener {
   final ImageSelectPreviewActivity_ViewBinding binding;
   final ImageSelectPreviewActivity target;
       ImageSelectRightTapListener(ImageSelectPreviewActivity_ViewBinding binding, ImageSelectPreviewActivity target) {
              this.binding = binding;
              this.target = target;
          }
   @Override
   public void doClick(View view) {
              this.target.actionRight(view);
          }
}
