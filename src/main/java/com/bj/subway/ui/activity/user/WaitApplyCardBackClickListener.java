/*
 * Back-button handler for the application detail page: a tap on the bound view finishes
 * WaitApplyCardActivity.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class WaitApplyCardBackClickListener implements View.OnClickListener {
    final WaitApplyCardActivity activity;

    WaitApplyCardBackClickListener(WaitApplyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();

    }
}
