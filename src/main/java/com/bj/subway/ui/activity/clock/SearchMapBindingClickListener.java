/*
 * Debounced ButterKnife binding that passes the clicked view to SearchMapActivity.onClick, which
 * can use the view to tell its click sources apart.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchMapBindingClickListener extends DebouncingOnClickListener {
   final SearchMapActivity_ViewBinding binding;
   final SearchMapActivity target;
       SearchMapBindingClickListener(SearchMapActivity_ViewBinding binding, SearchMapActivity target) {
              this.binding = binding;
              this.target = target;
          }
   @Override
   public void doClick(View view) {
              this.target.onClick(view);
          }
}
