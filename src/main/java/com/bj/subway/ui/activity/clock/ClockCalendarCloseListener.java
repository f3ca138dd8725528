/*
 * Plain click listener that finishes ClockCalendarActivity when tapped; unlike the ButterKnife
 * listeners, it has no debouncing.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

class ClockCalendarCloseListener implements View.OnClickListener {
    final ClockCalendarActivity activity;

    ClockCalendarCloseListener(ClockCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
