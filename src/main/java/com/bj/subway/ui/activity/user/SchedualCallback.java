/*
 * Handles the schedule reply for MySchedualActivity. The month list goes into yueLiList and onto
 * the calendar, and the getBanzhi and getZhiban parts fill tvBanzhi and tvZhiban. In mode 0 the
 * month buttons and maxMonthIndex are bounded by the reply's getZuizao and getZuiwan year and
 * month strings rather than by fixed years. mode 0 also drives loadRetryHelper through its
 * loading, content, empty and retry states, while other modes use the base start handling and
 * toasts.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.MySchedualData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.Calendar;

class SchedualCallback extends ProgressCallback<MySchedualData> {
    final MySchedualActivity activity;
    final int mode;

    SchedualCallback(MySchedualActivity activity, Activity activity1, int mode) {
        super(activity1);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onStart(Request<MySchedualData, ? extends Request> request) {
        if (mode == 0) {
            activity.loadRetryHelper.showLoading();
        } else {
            super.onStart(request);
        }
    }

    @Override
    public void onSuccess(Response<MySchedualData> response) {
        super.onSuccess(response);
        if (response != null && response.body() != null) {
            if (response.body().getCode() == 0) {
                activity.schedualData = response.body();
                activity.loadRetryHelper.showContent();

                // An empty or missing month list switches to the empty state after content was
                // shown, and yueLiList keeps its old entries.
                if (activity.schedualData.getData().getYueLiList() == null || activity.schedualData.getData().getYueLiList().size() <= 0) {
                    activity.loadRetryHelper.showEmpty();
                } else {
                    activity.yueLiList.clear();
                    activity.yueLiList.addAll(activity.schedualData.getData().getYueLiList());
                    if (mode == 0) {
                        // The getZuizao year and month must be plain integer strings for parseInt.
                        // Calendar.MONTH is zero-based, so 1 is added to the current month, and
                        // March passes 3.
                        activity.currentMonthIndex = MySchedualActivity.monthsBetween(Integer.parseInt(activity.schedualData.getData().getZuizao().getNian()), Integer.parseInt(activity.schedualData.getData().getZuizao().getYue()),
                                activity.calendar.get(Calendar.YEAR), (activity.calendar.get(Calendar.MONTH) + 1));
                        // A currentMonthIndex of zero disables the left button, a positive one
                        // enables it, and a negative one leaves it as it was.
                        if (activity.currentMonthIndex == 0) {
                            activity.calendarView.getLeftButton().setEnabled(false);
                        } else if (activity.currentMonthIndex > 0) {
                            activity.calendarView.getLeftButton().setEnabled(true);
                        }

                        // tmpMonthIndex runs from the current month to the getZuiwan month. Zero
                        // disables the right button and sets maxMonthIndex to currentMonthIndex. A
                        // positive value enables it and adds the two, so 4 and 2 give 6; a
                        // negative value changes neither.
                        int tmpMonthIndex = MySchedualActivity.monthsBetween(activity.calendar.get(Calendar.YEAR),
                                activity.calendar.get(Calendar.MONTH) + 1,
                                Integer.parseInt(activity.schedualData.getData().getZuiwan().getNian()),
                                Integer.parseInt(activity.schedualData.getData().getZuiwan().getYue()));
                        if (tmpMonthIndex == 0) {
                            activity.calendarView.getRightButton().setEnabled(false);
                            activity.maxMonthIndex = activity.currentMonthIndex;
                        } else if (tmpMonthIndex > 0) {
                            activity.calendarView.getRightButton().setEnabled(true);
                            activity.maxMonthIndex = activity.currentMonthIndex + tmpMonthIndex;
                        }
                    }

                    // The calendar is drawn with the refreshed yueLiList, and then the calendar's
                    // current date is selected in it.
                    activity.calendarView.showSchedule(activity.calendar, activity.yueLiList, true);
                    activity.calendarView.selectDate(activity.calendar.getTime());
                    // A shift name of exactly "休" is shown alone. Any other name is formatted as
                    // name, space, start time, dash and end time; for example, A, 08:00 and 17:00
                    // give "A 08:00-17:00". A null or empty name shows "暂无".
                    if (!TextUtils.isEmpty(activity.schedualData.getData().getBanzhi().getBzJname())) {
                        if (activity.schedualData.getData().getBanzhi().getBzJname().equals("休")) {
                            activity.tvBanzhi.setText("休");
                        } else {
                            activity.tvBanzhi.setText(String.format("%s %s-%s", activity.schedualData.getData().getBanzhi().getBzJname(), activity.schedualData.getData().getBanzhi().getWorkStartTime(),
                                    activity.schedualData.getData().getBanzhi().getWorkEndTime()));
                        }
                    } else {
                        activity.tvBanzhi.setText("暂无");
                    }

                    // A null getZhiban or an empty type shows "暂无". Type "1" shows "值白", and any
                    // other non-empty type shows "值夜".
                    if (activity.schedualData.getData().getZhiban() != null) {
                        if (TextUtils.isEmpty(activity.schedualData.getData().getZhiban().getZhiBanType())) {
                            activity.tvZhiban.setText("暂无");
                        } else {
                            if (activity.schedualData.getData().getZhiban().getZhiBanType().equals("1")) {
                                activity.tvZhiban.setText("值白");
                            } else {
                                activity.tvZhiban.setText("值夜");
                            }
                        }
                    } else {
                        activity.tvZhiban.setText("暂无");
                    }

                    // Logs both month indexes, which the calendar navigation relies on.
                    Logger.d("currentMonthIndex:" + activity.currentMonthIndex);
                    Logger.d("maxMonthIndex:" + activity.maxMonthIndex);
                }

            } else if (mode == 0) {
                // A non-zero code shows the retry state in mode 0 and a network-error toast
                // otherwise.
                activity.loadRetryHelper.showRetry();
            } else {
                ToastUtils.show(activity, activity.getString(R.string.net_error));
            }
        } else if (mode == 0) {
            // A null response or body shows retry in mode 0 and the data-error toast in other
            // modes.
            activity.loadRetryHelper.showRetry();
        } else {
            ToastUtils.show(activity, activity.getString(R.string.data_error));
        }
    }

    @Override
    public void onError(Response<MySchedualData> response) {
        // Transport failures use the same split: the retry view in mode 0, a network-error toast
        // otherwise.
        if (mode == 0) {
            activity.loadRetryHelper.showRetry();
        } else {
            ToastUtils.show(activity, activity.getString(R.string.net_error));
        }
    }
}
