/*
 * Formats a picked date as zero-padded yyyy-MM-dd and writes it into one of three ChanjiaActivity
 * text fields, chosen by target.
 */
package com.bj.subway.ui.activity.user.holiday;

import com.bj.subway.ui.dialog.DatePickerDialog;

class DatePickerListener implements DatePickerDialog.DatePickerListener {
    final ChanjiaActivity activity;
    final int target;

    DatePickerListener(ChanjiaActivity activity, int target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onDateSet(int year, int monthOfYear, int dayOfMonth) {

        //日期补0
        String related = year
                + "-"
                + (monthOfYear < 10 ? "0" + monthOfYear : String
                .valueOf(monthOfYear)) + "-"
                + (dayOfMonth < 10 ? "0" + dayOfMonth : String
                .valueOf(dayOfMonth));
        // For example, year 2020, month 3 and day 5 give 2020-03-05. Only target 1, the start
        // date, also recomputes leave days. A target other than 1 to 3 changes nothing.
        if (target == 1) {
            activity.tvStartDate.setText(related);
            activity.updateLeaveDays();
        }
        if (target == 2) {
            activity.childrenDate.setText(related);
        }
        if (target == 3) {
            activity.date.setText(related);
        }
    }
}
