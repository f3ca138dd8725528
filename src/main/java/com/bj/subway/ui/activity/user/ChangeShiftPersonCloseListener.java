/*
 * Closes the shift-change person screen when clicked, by calling finish on the activity passed in
 * at construction.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class ChangeShiftPersonCloseListener implements View.OnClickListener {
    final ChangeShiftPersonActivity activity;
    ChangeShiftPersonCloseListener(ChangeShiftPersonActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
