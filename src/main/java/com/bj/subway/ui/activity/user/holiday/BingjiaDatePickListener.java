/*
 * Turns a date picked in a DatePickerDialog into yyyy-MM-dd text and writes it into the start or
 * end field of BingjiaActivity. Once both fields hold an ordered range, it posts that range and
 * LeaveClassCallback handles the reply. LeaveClassCallback reaches etDay, timeStart and timeEnd
 * through this listener's activity field.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.util.ArrayMap;

import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.dialog.DatePickerDialog;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

class BingjiaDatePickListener implements DatePickerDialog.DatePickerListener {
    final BingjiaActivity activity;
    /**
     * A value of 1 writes timeStart and 2 writes timeEnd; any other value writes neither field but
     * still runs the range check.
     */
    final int type;
    final DatePickerDialog dialog;

    BingjiaDatePickListener(BingjiaActivity activity, int type, DatePickerDialog dialog) {
        this.activity = activity;
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onDateSet(int year, int month, int day) {
        // Month and day are padded to two digits and the year is used as given: month 3 becomes
        // "03" and day 12 stays "12".
        String text = year + "-";
        String piece = "0" + month;
        if (month >= 10) {
            piece = String.valueOf(month);
        }

        piece = text + piece + "-";
        text = "0" + day;
        if (day >= 10) {
            text = String.valueOf(day);
        }

        text = piece + text;

        if (1 == type) {
            activity.timeStart.setText(text);
        }

        if (2 == type) {
            activity.timeEnd.setText(text);
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        try {
            // Both fields must parse; if the other field is still empty, parse throws
            // ParseException and no request is sent.
            long startTime = format.parse(activity.timeStart.getText().toString().trim()).getTime();
            long endTime = format.parse(activity.timeEnd.getText().toString().trim()).getTime();
            if (endTime >= startTime) {
                // Whole days between the two dates. The request sends days + 1 so that both ends
                // count: the same day gives number "1", and dates three days apart give "4".
                int days = (int)((endTime - startTime) / 1000L / 60L / 60L / 24L);
                dialog.dismiss();
                ArrayMap params = new ArrayMap();
                params.put("userId", AppPrefs.getUserId(activity));
                params.put("startDate", activity.timeStart.getText().toString());
                params.put("endDate", activity.timeEnd.getText().toString());
                params.put("number", "" + (days + 1));
                params.put("type", "1");
                HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appLeaveInfo/askFoLeavePrepare", JsonUtils.toJson(params), this, AppPrefs.getToken(activity), new LeaveClassCallback(this, this.activity));//病假
            } else {
                // An end before the start clears the day count and leaves the dialog open, because
                // dismiss runs only on the valid path.
                activity.etDay.setText("");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
