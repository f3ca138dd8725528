/*
 * Writes a picked date into the start field (type 1) or end field (type 2) of FuneraLeaveActivity.
 * It then recomputes the day count in etDay from both fields.
 */
package com.bj.subway.ui.activity.user.holiday;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.bj.subway.ui.dialog.DatePickerDialog;

class FuneraDatePickerListener implements DatePickerDialog.DatePickerListener {
    final FuneraLeaveActivity activity;
    final int type;

    FuneraDatePickerListener(FuneraLeaveActivity activity, int type) {
        this.activity = activity;
        this.type = type;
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


        if (type == 1) {
            activity.timeStart.setText(related);
        }
        if (type == 2) {
            activity.timeEnd.setText(related);
        }

        // Both fields are parsed back with the pattern they were written in. If either is still
        // empty or unparsable, the exception is printed and etDay keeps its old value.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long startTime;
        try {
            startTime = sdf.parse(activity.timeStart.getText().toString().trim()).getTime();
            long endTime = sdf.parse(activity.timeEnd.getText().toString().trim()).getTime();
            // An end before the start clears etDay. An equal or later end counts both ends.
            if (endTime >= startTime) {
                // For example, 2020-03-01 to 2020-03-03 is 2 days apart, so etDay shows 3.
                long days = (endTime - startTime) / 1000 / 60 / 60 / 24;

                int dayCount = (int) days + 1;
                activity.etDay.setText(dayCount + "");
            } else {
                activity.etDay.setText("");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }
}
