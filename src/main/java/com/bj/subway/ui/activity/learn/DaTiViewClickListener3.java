/*
 * Debounced Butter Knife click listener for a further view; it also passes the clicked view on to
 * DaTiActivity.onViewClicked.
 */
package com.bj.subway.ui.activity.learn;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DaTiViewClickListener3 extends DebouncingOnClickListener {
    final DaTiActivity_ViewBinding binding;
    final DaTiActivity activity;

    DaTiViewClickListener3(DaTiActivity_ViewBinding binding, DaTiActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
