/*
 * Applies a month-attendance reply to ClockCalendarActivity. The type field decides how loading
 * and failures show: 0 uses the load-retry view, and any other value uses toasts. A reply with
 * code 0 is stored in activity.clockData. When refresh is set, the month list, avatar, name,
 * department-station line and calendar month are rebuilt. On every successful reply, the selected
 * date is then applied to the calendar and renderAttendance receives the reply data.
 */
package com.bj.subway.ui.activity.clock;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.ClockCalanderNewData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.utils.image.ImageLoader;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class ClockCalendarDataCallback extends ProgressCallback<ClockCalanderNewData> {
    /**
     * 0 means a full-screen load, with loading and retry shown in loadRetryManager; any other
     * value reports problems as toasts.
     */
    final int type;
    /**
     * When false, a successful reply only reselects the date and renders attendance, and the
     * header and month data stay as they were.
     */
    final boolean refresh;
    final ClockCalendarActivity activity;

    ClockCalendarDataCallback(ClockCalendarActivity activity, Activity context, int type, boolean refresh) {
        super(context);
        this.activity = activity;
        this.type = type;
        this.refresh = refresh;
    }

    @Override
    public void onStart(Request<ClockCalanderNewData, ? extends Request> request) {
        // With any other type, no loading state is shown when the request starts.
        if (type == 0) {
            activity.loadRetryManager.showLoading();
        }
    }

    @Override
    public void onSuccess(Response<ClockCalanderNewData> response) {
        super.onSuccess(response);

        if (response == null || response.body() == null) {
            if (type == 0) {
                activity.loadRetryManager.showRetry();
            } else {
                ToastUtils.show(activity, activity.getString(R.string.data_error));
            }
        } else {
            // Stored before the code check, so clockData also holds a reply that has a nonzero
            // code.
            activity.clockData = response.body();
            if (activity.clockData.getCode() == 0) {
                if (refresh) {
                    activity.loadRetryManager.showContent();
                    // The list is emptied in place, and this same list object is then passed to
                    // setMonthData.
                    if (activity.monthCalendars != null && activity.monthCalendars.size() > 0) {
                        activity.monthCalendars.clear();
                    }

                    // A null month list from the server leaves monthCalendars empty after the
                    // clear.
                    if (activity.clockData.getData().getMonthCalendar() != null) {
                        activity.monthCalendars.addAll(activity.clockData.getData().getMonthCalendar());
                    }
                    ImageLoader.getInstance().loadImage(activity, activity.imgHead, activity.clockData.getData().getUser().getUrl(), R.drawable.icon_default_head, R.drawable.icon_default_head);
                    activity.tvNickname.setText(activity.clockData.getData().getUser().getUsername());
                    // The department and station names are joined with no separator, so "A" and
                    // "B" show as "AB".
                    activity.tvJob.setText(activity.clockData.getData().getUser().getDeptName() + activity.clockData.getData().getUser().getStationName());
                    activity.calendarView.setMonthData(activity.selectedCalendar, activity.monthCalendars, true);
                    System.out.println(activity.monthCalendars.size());

                }
                // Any NullPointerException from this call skips only the selection, and
                // renderAttendance still runs.
                try {
                    activity.calendarView.setSelectedDate(activity.selectedCalendar.getTime());
                } catch (NullPointerException e) {
                    // selection is best effort
                }
                activity.renderAttendance(activity.clockData.getData());
            } else {
                if (type == 0) {
                    activity.loadRetryManager.showRetry();
                } else {
                    ToastUtils.show(activity, activity.clockData.getMsg());
                }
            }
        }
    }

    @Override
    public void onError(Response<ClockCalanderNewData> response) {
        // Network errors follow the same type rule as failed replies: retry view for 0, toast
        // otherwise.
        if (type == 0) {
            activity.loadRetryManager.showRetry();
        } else {
            ToastUtils.show(activity, activity.getString(R.string.net_error));
        }
    }
}
