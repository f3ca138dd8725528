/*
 * Debounced ButterKnife binding that passes the clicked view to MyCountActivity.onClick, which can
 * use the view to tell its click sources apart.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCountBindingClickListener extends DebouncingOnClickListener {
   final MyCountActivity_ViewBinding binding;
   final MyCountActivity target;
       MyCountBindingClickListener(MyCountActivity_ViewBinding binding, MyCountActivity target) {
              this.binding = binding;
              this.target = target;
          }
   @Override
   public void doClick(View view) {
              this.target.onClick(view);
          }
}
