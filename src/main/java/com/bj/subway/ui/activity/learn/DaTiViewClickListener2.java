/*
 * Debounced Butter Knife click listener, another binding, that forwards the clicked view to
 * DaTiActivity.onViewClicked for the activity to handle.
 */
package com.bj.subway.ui.activity.learn;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DaTiViewClickListener2 extends DebouncingOnClickListener {
    final DaTiActivity_ViewBinding binding;
    final DaTiActivity activity;

    DaTiViewClickListener2(DaTiActivity_ViewBinding binding, DaTiActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
