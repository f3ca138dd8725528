/*
 * Click listener that reloads attendance with loadMonthAttendance(0, true) and does not change the
 * selected date itself.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

class ClockCalendarTodayListener implements View.OnClickListener {
    final ClockCalendarActivity activity;

    ClockCalendarTodayListener(ClockCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadMonthAttendance(0, true);
    }
}
