/*
 * Reloads the application detail when the bound view is tapped, by calling the activity's
 * loadApplyDetail again.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class WaitApplyCardButtonListener implements View.OnClickListener {
    final WaitApplyCardActivity activity;

    WaitApplyCardButtonListener(WaitApplyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadApplyDetail();
    }
}
