/*
 * Another debounced ButterKnife listener whose body matches ClockCalendarClickListener1,
 * forwarding clicks to ClockCalendarActivity.onClick.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClockCalendarClickListener2 extends DebouncingOnClickListener {
    final ClockCalendarActivity_ViewBinding binding;
    final ClockCalendarActivity activity;

    ClockCalendarClickListener2(ClockCalendarActivity_ViewBinding binding, ClockCalendarActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The shared onClick tells this view apart by the View argument.
        activity.onClick(view);
    }
}
