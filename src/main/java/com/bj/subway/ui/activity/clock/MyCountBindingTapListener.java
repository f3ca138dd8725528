/*
 * Second debounced ButterKnife binding that forwards a click on its view to
 * MyCountActivity.onClick, passing that view along.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCountBindingTapListener extends DebouncingOnClickListener {
   final MyCountActivity_ViewBinding binding;
   final MyCountActivity target;
       MyCountBindingTapListener(MyCountActivity_ViewBinding binding, MyCountActivity target) {
              this.binding = binding;
              this.target = target;
          }
   @Override
   public void doClick(View view) {
              this.target.onClick(view);
          }
}
