/*
 * Applies a date picked in DatePickerDialog to MyCountFragment. It writes year and zero-padded
 * month as "year.MM" into tvTime, removes the day picker's view from the container if one exists,
 * then reloads the month statistics.
 */
package com.bj.subway.ui.fragment.other;

import com.bj.subway.ui.dialog.DatePickerDialog;

class MyCountDateListener implements DatePickerDialog.DatePickerListener {
    final MyCountFragment fragment;

    MyCountDateListener(MyCountFragment myCountFragment) {
        this.fragment = myCountFragment;
    }

    @Override
    public void onDateSet(int year, int month, int day) {
        // Values below 10 get a leading zero, so month 3 becomes "03" and month 11 stays "11".
        String sMonth = month < 10 ? "0" + month : String.valueOf(month);
        String sDay = day < 10 ? "0" + day : String.valueOf(day);
        String str = year + "." + sMonth;
        fragment.tvTime.setText(str);
        if (fragment.dayPicker != null)
            fragment.container.removeView(fragment.dayPicker.getView());
        fragment.loadMonthStatistics();
    }
}
