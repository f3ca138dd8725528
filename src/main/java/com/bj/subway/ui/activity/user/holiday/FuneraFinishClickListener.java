package com.bj.subway.ui.activity.user.holiday;

import android.view.View;

/**
 * Closes FuneraLeaveActivity when the attached view is clicked; nothing is saved or confirmed
 * first.
 */
class FuneraFinishClickListener implements View.OnClickListener {
    final FuneraLeaveActivity activity;

    FuneraFinishClickListener(FuneraLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
