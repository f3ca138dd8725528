/*
 * Back-button handler for the rejection reason page: a tap finishes UnpassReasonActivity and does
 * nothing else.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class UnpassBackClickListener implements View.OnClickListener {

    final UnpassReasonActivity activity;

    UnpassBackClickListener(UnpassReasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
