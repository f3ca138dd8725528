/*
 * Reacts to a month chosen in the date picker, where month arrives 1-based. The year.MM label in
 * tvTime decides whether anything changes. A different month updates the label, moves
 * selectedCalendar and selectedDay, and calls loadMonthAttendance(1, true).
 */
package com.bj.subway.ui.activity.clock;

import com.bj.subway.ui.dialog.DatePickerDialog;
import com.bj.subway.utils.DateUtils2;

import java.util.Calendar;
import java.util.Date;

class ClockCalendarDateListener implements DatePickerDialog.DatePickerListener {
    final ClockCalendarActivity activity;

    ClockCalendarDateListener(ClockCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(int year, int month, int day) {
        // Pads single-digit months, so month 3 becomes "03" while month 11 stays "11".
        String monthStr = month < 10 ? "0" + month : String.valueOf(month);
        String timeStr = year + "." + monthStr;
        // Picking the month already shown changes nothing and triggers no reload.
        if (!activity.tvTime.getText().toString().equals(timeStr)) {
            activity.tvTime.setText(timeStr);
            // current month selects today, any other month selects its first day
            if (timeStr.equals(DateUtils2.format(System.currentTimeMillis(), "yyyy.MM"))) {
                // When the chosen month is the current one, the selection is today, and
                // selectedDay takes today's day of month without padding, for example "7".
                activity.selectedCalendar.setTime(new Date(System.currentTimeMillis()));
                activity.selectedDay = "" + activity.selectedCalendar.get(Calendar.DAY_OF_MONTH);
                activity.loadMonthAttendance(1, true);
            } else {
                // Calendar months are zero-based, hence month - 1; day 1 matches the selectedDay
                // of "1" below.
                activity.selectedCalendar.set(year, month - 1, 1);
                activity.selectedDay = "1";
                activity.loadMonthAttendance(1, true);
            }
        }
    }
}
