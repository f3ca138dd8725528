/*
 * Handles the crew schedule reply for MySchedualActivity1 by updating the calendar, the month
 * buttons and the detail texts for one day. mode 0 marks a full-page load: it drives loadRetry
 * through its loading, content and retry states and recomputes the month bounds. Other modes use
 * the base ProgressCallback start handling and report failures with toasts. day is 1-based and
 * picks the list entry shown in the detail fields.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.CrewSchedualData1;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.Calendar;

class CrewSchedualCallback extends ProgressCallback<CrewSchedualData1> {
    final MySchedualActivity1 activity;
    final int mode;
    final int day;

    CrewSchedualCallback(MySchedualActivity1 activity, Activity activity1, int mode, int day) {
        super(activity1);
        this.activity = activity;
        this.mode = mode;
        this.day = day;
    }

    @Override
    public void onStart(Request<CrewSchedualData1, ? extends Request> request) {
        // mode 0 shows the page-level loading state instead of calling the base start handling.
        if (mode == 0) {
            activity.loadRetry.showLoading();
        } else {
            super.onStart(request);
        }
    }

    @Override
    public void onSuccess(Response<CrewSchedualData1> response) {
        super.onSuccess(response);
        if (response != null && response.body() != null) {
            if (response.body().getCode() == 0) {
                CrewSchedualData1 data = response.body();
                // Content is shown before the list is checked, so an empty reply still leaves the
                // page visible, with placeholder texts.
                activity.loadRetry.showContent();

                // With no list, every detail field is set to "暂无", and the calendar is redrawn
                // with an empty list and false as its last argument.
                if (data.getData() == null || data.getData().getList() == null || data.getData().getList().size() <= 0) {
                    ToastUtils.show(activity, "暂无数据");
                    activity.pbstartAddress.setText("暂无");
                    activity.pbendaddress.setText("暂无");
                    activity.tvStartTime.setText("暂无");
                    activity.tvBanzhi.setText("暂无");
                    activity.tvEndTime.setText("暂无");
                    activity.tvGongli.setText("暂无");
                    activity.calendarView.showCrewSchedule(activity.calendar, new ArrayList<>(), false);
                } else {
                    if (mode == 0) {
                        // Calendar.MONTH is zero-based, so 1 is added; a calendar set to March
                        // passes 3. A monthIndex of zero (measured from January 1975) disables the
                        // left button, a positive one enables it, and a negative one leaves the
                        // button as it was.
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
                        // tmpMonthIndex is measured from the current month to December 2050. Zero
                        // disables the right button and sets maxMonthIndex to monthIndex. A
                        // positive value enables the button and adds the two, so 600 and 5 give
                        // 605. A negative value changes neither.
                        int tmpMonthIndex = MySchedualActivity1.monthsBetween(activity.calendar.get(Calendar.YEAR),
                                activity.calendar.get(Calendar.MONTH) + 1,
                                2050,
                                12);
                        if (tmpMonthIndex == 0) {
                            activity.calendarView.getRightButton().setEnabled(false);
                            activity.maxMonthIndex = activity.monthIndex;
                        } else if (tmpMonthIndex > 0) {
                            if (activity.calendarView != null) {
                                activity.calendarView.getRightButton().setEnabled(true);
                            }

                            activity.maxMonthIndex = activity.monthIndex + tmpMonthIndex;
                        }
                    }

                    activity.calendarView.showCrewSchedule(activity.calendar, data.getData().getList(), true);
                    //将日历定位到当前日期
                    activity.calendarView.selectDate(activity.calendar.getTime());

                    // Day 1 reads element 0. The list must run one entry per day, in order; a day
                    // past the end of the list reads as a null entry.
                    CrewSchedualData1.DataBean.ListBean bean = day <= data.getData().getList().size()
                            ? data.getData().getList().get(day - 1) : null;
                    // When day is beyond the list size, bean is null and the detail texts keep
                    // their previous values rather than showing "暂无".
                    if (bean != null) {
                        activity.pbstartAddress.setText(bean.getChuQingDidian());
                        activity.pbendaddress.setText(bean.getTuiQinDiDian());
                        activity.tvStartTime.setText(bean.getChuQinShiJian());
                        activity.tvBanzhi.setText(bean.getWoDeBanZhi());
                        activity.tvEndTime.setText(bean.getTuiQinShiJian());
                        activity.tvGongli.setText(bean.getGongLiShu());
                    }
                }
            } else if (mode == 0) {
                // A non-zero code shows the retry state in mode 0 and a network-error toast in
                // other modes.
                activity.loadRetry.showRetry();
            } else {
                ToastUtils.show(activity, activity.getString(R.string.net_error));
            }
        } else if (mode == 0) {
            // A null response or body also shows retry in mode 0, but other modes show the
            // data-error toast instead.
            activity.loadRetry.showRetry();
        } else {
            ToastUtils.show(activity, activity.getString(R.string.data_error));
        }
    }

    @Override
    public void onError(Response<CrewSchedualData1> response) {
        // Transport failures follow the same mode split: the retry view for mode 0, a
        // network-error toast otherwise.
        if (mode == 0) {
            activity.loadRetry.showRetry();
        } else {
            ToastUtils.show(activity, activity.getString(R.string.net_error));
        }
    }
}
