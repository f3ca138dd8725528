package com.bj.subway.ui.activity.clock;

import android.view.View;

import com.bj.subway.widget.loadandretry.LoadRetryListener;

class ClockCalendarRetryListener extends LoadRetryListener {
    final ClockCalendarActivity activity;

    ClockCalendarRetryListener(ClockCalendarActivity activity) {
        this.activity = activity;
    }

    /**
     * Retry from the load-and-retry view goes to the activity's setRetryListener.
     */
    @Override
    public void onRetry(View v) {
        activity.setRetryListener(v);
    }
}
