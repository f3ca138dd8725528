/*
 * Handles the personal schedule reply for MySchedualActivity1: it stores the reply as data, copies
 * its entries into dataBeans and draws them on the calendar. mode 0 is the full-page load: it
 * drives loadRetry through its loading, content, empty and retry states and recomputes the month
 * bounds between January 1975 and December 2050. Other modes use the base start handling and
 * toasts. day is 1-based and picks the entry whose shift and duty details fill the text fields.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.MySchedualData1;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.Calendar;

class Schedual1Callback extends ProgressCallback<MySchedualData1> {
    final MySchedualActivity1 activity;
    final int mode;
    final int day;

    Schedual1Callback(MySchedualActivity1 activity, Activity activity1, int mode, int day) {
        super(activity1);
        this.activity = activity;
        this.mode = mode;
        this.day = day;
    }

    @Override
    public void onStart(Request<MySchedualData1, ? extends Request> request) {
        if (mode == 0) {
            activity.loadRetry.showLoading();
        } else {
            super.onStart(request);
        }
    }

    @Override
    public void onSuccess(Response<MySchedualData1> response) {
        super.onSuccess(response);
        if (response != null && response.body() != null) {
            if (response.body().getCode() == 0) {
                activity.data = response.body();
                activity.loadRetry.showContent();

                // A missing or empty list switches to the empty state right after content was
                // shown, and dataBeans keeps its old entries.
                if (activity.data.getData() == null || activity.data.getData().size() <= 0) {
                    activity.loadRetry.showEmpty();
                } else {
                    // dataBeans is refilled in place rather than replaced, and that same list is
                    // handed to the calendar below.
                    activity.dataBeans.clear();
                    activity.dataBeans.addAll(activity.data.getData());
                    if (mode == 0) {
                        // Calendar.MONTH is zero-based, so 1 is added; March passes 3. A
                        // monthIndex of zero disables the left button, a positive one enables it,
                        // and a negative one leaves it unchanged.
                        activity.monthIndex = MySchedualActivity1.monthsBetween(1975, 1,
                                activity.calendar.get(Calendar.YEAR), (activity.calendar.get(Calendar.MONTH) + 1));
                        if (activity.monthIndex == 0) {
                            activity.calendarView.getLeftButton().setEnabled(false);
                        } else if (activity.monthIndex > 0) {
                            try {
                                activity.calendarView.getLeftButton().setEnabled(true);
                            } catch (NullPointerException e) {
                                ToastUtils.show(activity, "出现异常状况，请稍候");
                            }
                        }
                        // tmpMonthIndex runs from the current month to December 2050. Zero
                        // disables the right button and sets maxMonthIndex to monthIndex. A
                        // positive value enables the button and adds the two, so 600 and 5 give
                        // 605.
                        int tmpMonthIndex = MySchedualActivity1.monthsBetween(activity.calendar.get(Calendar.YEAR),
                                activity.calendar.get(Calendar.MONTH) + 1,
                                2050,
                                12);
                        if (tmpMonthIndex == 0) {
                            activity.calendarView.getRightButton().setEnabled(false);
                            activity.maxMonthIndex = activity.monthIndex;
                        } else if (tmpMonthIndex > 0) {
                            activity.calendarView.getRightButton().setEnabled(true);
                            activity.maxMonthIndex = activity.monthIndex + tmpMonthIndex;
                        }
                    }
                    activity.calendarView.showSchedule(activity.calendar, activity.dataBeans, true);
                    //将日历定位到当前日期
                    activity.calendarView.selectDate(activity.calendar.getTime());
                    // Entry day - 1 is read, so day 1 is the first entry; the list is expected to
                    // hold one entry per day, in order.
                    MySchedualData1.DataBean bean = activity.data.getData().get(day - 1);
                    // A non-empty shift name fills tvBanzhi with the name and duty time and also
                    // sets both addresses. Otherwise only tvBanzhi becomes "暂无", and the address
                    // texts keep their earlier values.
                    if (!TextUtils.isEmpty(bean.getShiftName())) {
                        if (activity.tvBanzhi != null) {
                            activity.tvBanzhi.setText(bean.getShiftName() + " " + bean.getDutyTime());
                        }
                        activity.pbstartAddress.setText(bean.getArrangeClassStartAddressName());
                        activity.pbendaddress.setText(bean.getArrangeClassEndAddressName());
                    } else {
                        activity.tvBanzhi.setText("暂无");
                    }

                    // The duty text joins the watch class name, duty time and start address with
                    // spaces, or shows "暂无" when the watch class name is null or empty.
                    if (!TextUtils.isEmpty(bean.getWatchClassName())) {
                        activity.tvZhiban.setText(bean.getWatchClassName() + " " + bean.getWatchDutyTime() + " " + bean.getWatchStartAddressName());
                    } else {
                        activity.tvZhiban.setText("暂无");
                    }

                    Logger.d("currentMonthIndex:" + activity.monthIndex);
                    Logger.d("maxMonthIndex:" + activity.maxMonthIndex);
                }
            } else if (mode == 0) {
                // A non-zero code shows the retry state in mode 0 and a network-error toast
                // otherwise.
                activity.loadRetry.showRetry();
            } else {
                ToastUtils.show(activity, activity.getString(R.string.net_error));
            }
        } else if (mode == 0) {
            // A null response or body shows retry in mode 0 and the data-error toast in other
            // modes.
            activity.loadRetry.showRetry();
        } else {
            ToastUtils.show(activity, activity.getString(R.string.data_error));
        }
    }

    @Override
    public void onError(Response<MySchedualData1> response) {
        // Transport failures use the same split: the retry view in mode 0, a network-error toast
        // otherwise.
        if (mode == 0) {
            activity.loadRetry.showRetry();
        } else {
            ToastUtils.show(activity, activity.getString(R.string.net_error));
        }
    }
}
