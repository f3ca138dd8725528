/*
 * Formats a picked date as yyyy-MM-dd and writes it into one of three PeichanActivity fields,
 * chosen by type.
 */
package com.bj.subway.ui.activity.user.holiday;

import com.bj.subway.ui.dialog.DatePickerDialog;

class PeichanDatePickListener implements DatePickerDialog.DatePickerListener {
    final PeichanActivity activity;
    final int type;

    PeichanDatePickListener(PeichanActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onDateSet(int year, int month, int day) {
        String piece = year + "-";
        // Month and day are padded to two digits: month 7 becomes "07" and day 21 stays "21". The
        // year is not padded.
        String text = "0" + month;
        if (month >= 10) {
            text = String.valueOf(month);
        }

        text = piece + text + "-";
        piece = "0" + day;
        if (day >= 10) {
            piece = String.valueOf(day);
        }

        text = text + piece;
        if (1 == type) {
            activity.timeStart.setText(text);
            // Picking the start date also calls setLeaveDays with 15.
            activity.setLeaveDays(15);
        }

        if (2 == type) {
            activity.childrenDate.setText(text);
        }

        // Type 3 fills date; any other value only builds the text.
        if (3 == type) {
            activity.date.setText(text);
        }

    }
}
