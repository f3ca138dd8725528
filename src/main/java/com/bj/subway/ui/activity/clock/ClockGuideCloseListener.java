/*
 * Plain, non-debounced click listener that finishes ClockGuideActivity when its view is tapped.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

class ClockGuideCloseListener implements View.OnClickListener {
    final ClockGuideActivity activity;

    ClockGuideCloseListener(ClockGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
