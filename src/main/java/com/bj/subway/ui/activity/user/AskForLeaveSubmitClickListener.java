/*
 * Click handler that calls activity.loadDetail() to fetch and render the leave detail again.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class AskForLeaveSubmitClickListener implements View.OnClickListener {
    final AskForLeaveActivity activity;

    AskForLeaveSubmitClickListener(AskForLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadDetail();
    }
}
