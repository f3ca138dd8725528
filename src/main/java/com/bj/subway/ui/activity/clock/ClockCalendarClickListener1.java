/*
 * Debounced click handler that passes each accepted click on its bound view to
 * ClockCalendarActivity.onClick, which branches on the view.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClockCalendarClickListener1 extends DebouncingOnClickListener {
    final ClockCalendarActivity_ViewBinding binding;
    final ClockCalendarActivity activity;

    ClockCalendarClickListener1(ClockCalendarActivity_ViewBinding binding, ClockCalendarActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The ButterKnife base class has already filtered out repeat taps before this runs.
        activity.onClick(view);
    }
}
