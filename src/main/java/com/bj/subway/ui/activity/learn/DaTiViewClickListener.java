/*
 * Debounced Butter Knife click listener that hands the clicked view to DaTiActivity.onViewClicked,
 * so one activity method serves every view bound with it.
 */
package com.bj.subway.ui.activity.learn;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DaTiViewClickListener extends DebouncingOnClickListener {
    final DaTiActivity_ViewBinding binding;
    final DaTiActivity activity;

    DaTiViewClickListener(DaTiActivity_ViewBinding binding, DaTiActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
