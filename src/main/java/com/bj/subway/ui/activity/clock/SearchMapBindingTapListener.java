/*
 * Second debounced ButterKnife binding that forwards a click on its view to
 * SearchMapActivity.onClick, passing that view along.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchMapBindingTapListener extends DebouncingOnClickListener {
   final SearchMapActivity_ViewBinding binding;
   final SearchMapActivity target;
       SearchMapBindingTapListener(SearchMapActivity_ViewBinding binding, SearchMapActivity target) {
              this.binding = binding;
              this.target = target;
          }
   @Override
   public void doClick(View view) {
              this.target.onClick(view);
          }
}
