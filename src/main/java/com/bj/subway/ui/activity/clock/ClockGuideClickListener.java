/*
 * Debounced ButterKnife click listener that forwards each accepted click on its bound view to
 * ClockGuideActivity.onClick, which branches on the view.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClockGuideClickListener extends DebouncingOnClickListener {
    final ClockGuideActivity_ViewBinding binding;
    final ClockGuideActivity activity;

    ClockGuideClickListener(ClockGuideActivity_ViewBinding binding, ClockGuideActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Rapid repeat taps are filtered by the base class before this runs.
        activity.onClick(view);
    }
}
