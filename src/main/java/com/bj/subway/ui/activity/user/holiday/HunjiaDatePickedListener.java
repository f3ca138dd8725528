/*
 * Receives a date from DatePickerDialog and formats it as year-month-day with a two-digit month
 * and day. It writes the result to the HunjiaActivity field picked by the type given at
 * construction.
 */
package com.bj.subway.ui.activity.user.holiday;

import com.bj.subway.ui.dialog.DatePickerDialog;

class HunjiaDatePickedListener implements DatePickerDialog.DatePickerListener {
    final HunjiaActivity activity;
    final int type;

    HunjiaDatePickedListener(HunjiaActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onDateSet(int year, int month, int day) {

        String monthTemp;
        String dayTemp;

        // Pads single digits, so month 3 and day 7 become 03 and 07. Month and day are used
        // exactly as the dialog reports them.
        if (month < 10) {
            monthTemp = "0" + month;

        } else {
            monthTemp = String.valueOf(month);
        }

        if (day < 10) {
            dayTemp = "0" + day;

        } else {
            dayTemp = String.valueOf(day);
        }

        String time = year + "-" + monthTemp + "-" + dayTemp;

        // Type 1 also calls setEndDate(14) after the start text is set. Types other than 1, 2 and
        // 3 change nothing.
        if (type == 1) {

            activity.timeStart.setText(time);

            activity.setEndDate(14);

        }

        if (type == 2) {

            activity.mDate.setText(time);
        }

        if (type == 3) {

            activity.etBirthday.setText(time);

        }
    }
}
