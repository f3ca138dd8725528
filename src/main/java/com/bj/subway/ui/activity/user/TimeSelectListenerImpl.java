/*
 * Receives the date picked in ShiftDatePickerDialog and writes it into the change-shift activity's
 * changeTime view. A null selection leaves the current text unchanged.
 */
package com.bj.subway.ui.activity.user;

import com.bj.subway.ui.dialog.ShiftDatePickerDialog;

class TimeSelectListenerImpl implements ShiftDatePickerDialog.TimeSelectListener {
    final ChangeShiftActivity activity;

    TimeSelectListenerImpl(ChangeShiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelected(String timeString) {
        if (timeString != null) {
            activity.changeTime.setText(timeString);
        }
    }
}
