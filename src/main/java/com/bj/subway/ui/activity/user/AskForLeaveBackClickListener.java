/*
 * Back-button handler: any click finishes AskForLeaveActivity, with no confirmation.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class AskForLeaveBackClickListener implements View.OnClickListener {
    final AskForLeaveActivity activity;

    AskForLeaveBackClickListener(AskForLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
