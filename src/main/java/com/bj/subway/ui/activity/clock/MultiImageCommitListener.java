/*
 * Debounced ButterKnife click binding that calls commit on the image selector activity. The base
 * class collapses rapid repeat taps into one call.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MultiImageCommitListener extends DebouncingOnClickListener {
   final MultiImageSelectorActivity_ViewBinding binding;
   final MultiImageSelectorActivity target;
       MultiImageCommitListener(MultiImageSelectorActivity_ViewBinding binding, MultiImageSelectorActivity target) {
              this.binding = binding;
              this.target = target;
          }
   @Override
   public void doClick(View view) {
              this.target.commit();
          }
}
