/*
 * Debounced click handler tied to the answer-and-score screen's binding. It passes each click that
 * gets through to the activity's onViewClicked, along with the clicked view.
 */
package com.bj.subway.ui.activity.learn;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DaAnClickListener2 extends DebouncingOnClickListener {
    private final DaAnChengjiActivity_ViewBinding binding;
    private final DaAnChengjiActivity activity;

    DaAnClickListener2(DaAnChengjiActivity_ViewBinding binding, DaAnChengjiActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
