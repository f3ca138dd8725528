/*
 * Finishes the shift-change check activity when clicked. It holds that activity so a view, such as
 * a toolbar navigation icon, can close it.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class ChangeShiftCloseListener implements View.OnClickListener {
    final ChangeShiftCheckActivity activity;
    ChangeShiftCloseListener(ChangeShiftCheckActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
