/*
 * Handles a date chosen in DatePickerDialog for ChuQinActivity. pickerType 1 writes the start
 * field, and any other value writes the end field. Both fields are then parsed. For a valid range,
 * the dialog closes and, if a leave type is chosen, the activity requests the inclusive day count.
 */
package com.bj.subway.ui.activity.user;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.bj.subway.ui.dialog.DatePickerDialog;
import com.bj.subway.utils.ToastUtils;

class LeaveDatePickedListener implements DatePickerDialog.DatePickerListener {
    final ChuQinActivity activity;
    final DatePickerDialog dialog;
    final int pickerType;
    LeaveDatePickedListener(ChuQinActivity chuQinActivity, int pickerType, DatePickerDialog datePickerDialog) {
        this.activity = chuQinActivity;
        this.pickerType = pickerType;
        this.dialog = datePickerDialog;
    }

    @Override
    public void onDateSet(int year, int month, int day) {
        // Month and day are zero-padded to two digits, so month 3 and day 7 become 03 and 07,
        // which matches the yyyy-MM-dd parser below.
        String selectedDate = year + "-" + (month < 10 ? "0" + month : String.valueOf(month)) + "-" + (day < 10 ? "0" + day : String.valueOf(day));
        if (this.pickerType == 1) {
            this.activity.timeStart.setText(selectedDate);
        } else {
            this.activity.timeEnd.setText(selectedDate);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // If either field is still empty or unparsable, a ParseException goes to the catch
            // below and the dialog stays open.
            long startTime = sdf.parse(this.activity.timeStart.getText().toString().trim()).getTime();
            long endTime = sdf.parse(this.activity.timeEnd.getText().toString().trim()).getTime();
            // An end before the start clears the day count.
            if (endTime < startTime) {
                this.activity.etDays.setText("");
                return;
            }
            // Milliseconds are reduced to whole days by truncating division. Start and end on the
            // same day give 0, and requestLeaveDays then receives 1 because both end dates count.
            int daysDiff = (int) ((((endTime - startTime) / 1000) / 60) / 60 / 24);
            this.dialog.dismiss();
            // A type label of 选择 or empty means no leave type has been picked yet, so no request
            // is made.
            if ("选择".equals(this.activity.tvType.getText().toString()) || "".equals(this.activity.tvType.getText().toString())) {
                ToastUtils.show(this.activity, "请选择请假类型");
            } else {
                this.activity.requestLeaveDays(daysDiff + 1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
