/*
 * Closes the change-shift screen by calling finish on the activity it was built with whenever its
 * view is clicked.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class ChangeShiftFinishListener implements View.OnClickListener {
    final ChangeShiftActivity activity;

    ChangeShiftFinishListener(ChangeShiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
