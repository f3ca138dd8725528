/*
 * Checks a date picked for one end of the custom report's date range. It formats the picked year,
 * month and day as yyyy-MM-dd, parses that text back, and compares it with the text already shown
 * for the other end, so the start never falls after the end. A valid pick is written into the
 * matching text view. An invalid one shows a toast and leaves the view unchanged.
 */
package com.bj.subway.ui.activity.learn;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.bj.subway.ui.dialog.DatePickerDialog;
import com.bj.subway.utils.ToastUtils;

class CustomReportDatePickerCallback implements DatePickerDialog.DatePickerListener {
    // 1 when the end date is picked, otherwise the start date
    private final int pickType;
    private final ChengjiBaobiaoZiDingYiActivity activity;

    CustomReportDatePickerCallback(ChengjiBaobiaoZiDingYiActivity activity, int pickType) {
        this.activity = activity;
        this.pickType = pickType;
    }

    @Override
    public void onDateSet(int year, int month, int dayOfMonth) {
        String strTime;
        // Zero-padding makes the text fit the yyyy-MM-dd pattern; for example, month 3 and day 7
        // give "-03-07".
        if (month < 10) {
            strTime = year + "-0" + month;
        } else {
            strTime = year + "-" + month;
        }
        if (dayOfMonth < 10) {
            strTime = strTime + "-0" + dayOfMonth;
        } else {
            strTime = strTime + "-" + dayOfMonth;
        }

        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        if (pickType == 1) {
            try {
                long startTime = sf.parse(activity.tvStartTime.getText().toString().trim()).getTime();
                // Equal dates pass this check, so a range of one day is accepted.
                if (sf.parse(strTime).getTime() >= startTime) {
                    activity.tvEndTime.setText(strTime);
                } else {
                    ToastUtils.show(activity, "请选择正确的时间");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (sf.parse(activity.tvEndTime.getText().toString().trim()).getTime() >= sf.parse(strTime).getTime()) {
                    activity.tvStartTime.setText(strTime);
                } else {
                    ToastUtils.show(activity, "请选择正确的时间");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
