/*
 * Debounced ButterKnife click listener that forwards each accepted click on its bound view to
 * SearchWokerActivity.onClick.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchWokerClickListener extends DebouncingOnClickListener {
    final SearchWokerActivity_ViewBinding binding;
    final SearchWokerActivity activity;

    SearchWokerClickListener(SearchWokerActivity_ViewBinding binding, SearchWokerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
