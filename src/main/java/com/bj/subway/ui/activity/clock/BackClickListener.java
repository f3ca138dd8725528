/*
 * Closes the owning DayCountBranchActivity when the back view is tapped; no result is set here
 * before finishing.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final DayCountBranchActivity activity;

    BackClickListener(DayCountBranchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
