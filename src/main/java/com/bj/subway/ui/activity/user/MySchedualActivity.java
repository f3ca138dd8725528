/*
 * Shows the user's work schedule in a month calendar with a date readout. tvDate holds the
 * selected date as "yyyy.MM.dd", and loadSchedule builds every request from it. A department id of
 * exactly "5" goes to loadLunarSchedule; any other goes to loadMonthSchedule. The calendar reports
 * date picks and month steps through the CalendarListener methods. Month steps move
 * currentMonthIndex within 0..maxMonthIndex, and refreshCalendar derives the shown month from the
 * earliest date in schedualData plus that offset. Responses go to SchedualStatusCallback or
 * SchedualCallback with a mode: 0 for the first load and 1 after a user action.
 */
package com.bj.subway.ui.activity.user;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.bean.MySchedualData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.DateUtils2;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.widget.calendar.ArrangeWorkCalendarView;
import com.bj.subway.widget.loadandretry.LoadService;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MySchedualActivity extends BaseSwipeBackActivity implements ArrangeWorkCalendarView.CalendarListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.calender)
    ArrangeWorkCalendarView calendarView;
    @BindView(R.id.dateTitle)
    TextView dateTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_pbstartTime)
    TextView tvStartTime;
    @BindView(R.id.tv_pbendTime)
    TextView tvEndTime;
    @BindView(R.id.tv_banzhi)
    TextView tvBanzhi;
    @BindView(R.id.tv_zhiban)
    TextView tvZhiban;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_startTime)
    LinearLayout llStartTime;
    @BindView(R.id.ll_endTime)
    LinearLayout llEndTime;
    @BindView(R.id.ll_gongli)
    LinearLayout llGongli;
    @BindView(R.id.tv_gongli)
    TextView tvGongli;

    List<MySchedualData.DataBean.YueLiListBean> yueLiList = new ArrayList<>();
    /**
     * Must be set before any month step, because refreshCalendar reads its earliest date
     * (getZuizao) and would fail on null.
     */
    MySchedualData schedualData;
    /**
     * Wraps scrollView so its content can be swapped for loading or retry views.
     */
    LoadService loadRetryHelper;
    /**
     * Shared scratch calendar; refreshCalendar may replace it with a fresh instance.
     */
    Calendar calendar;
    //日历当前月和原月份的差值
    int currentMonthIndex, maxMonthIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_schedual;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();

        // Created before the first loadSchedule call, so the loading state is ready when the
        // request starts.
        loadRetryHelper = LoadService.create(scrollView, new SchedualRetryListener(this));

        calendar = Calendar.getInstance();

        calendarView.setRobotoCalendarListener(this);
        calendarView.setLeftButtonResources(R.drawable.mcv_action_previous_enable, R.drawable.mcv_action_previous_disable);
        calendarView.setRightButtonResources(R.drawable.mcv_action_next_enable, R.drawable.mcv_action_next_disable);

        // The first request reads today's date from this text, so the format must stay exactly
        // "yyyy.MM.dd" for the substrings in loadSchedule to work.
        tvDate.setText(DateUtils2.format(System.currentTimeMillis(), "yyyy.MM.dd"));
        loadSchedule(0);
    }

    /**
     * Looks up linear_retry inside whatever retry view is passed in, so that view must contain
     * that id.
     */
    void bindRetryClick(View retryView) {
        retryView.findViewById(R.id.linear_retry).setOnClickListener(new SchedualLoadClickListener(this));
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        title.setText("我的排班");
        toolbar.setNavigationOnClickListener(new SchedualCloseListener(this));
    }

    /**
     * The same-year branch gives the same result as the general formula. For example, year 1 month
     * 11 to year 2 month 2 gives (2−1)*12+2−11 = 3; the result is negative when the second date is
     * earlier.
     */
    public static int monthsBetween(int year1, int month1, int year2, int month2) {
        if (year1 == year2) {
            return month2 - month1;
        }

        return (year2 - year1) * 12 + month2 - month1;
    }

    @Override
    public void onDateSelected(Date date) {
        //获取日期
        calendar.setTime(date);
        //设置日期
        tvDate.setText(DateUtils2.format(date, "yyyy.MM.dd"));

        // Mode 1 marks the reload as coming from the user, unlike the initial 0.
        loadSchedule(1);
    }

    @Override
    public void onNextMonth() {
        // Increments first, then clamps. With maxMonthIndex 2 and index 2, the step goes to 3, is
        // pulled back to 2, and no refresh or request happens.
        currentMonthIndex++;
        Logger.d("currentMonthIndex:" + currentMonthIndex);
        if (currentMonthIndex > maxMonthIndex) {
            currentMonthIndex = maxMonthIndex;
        } else {
            refreshCalendar();
        }
    }

    @Override
    public void onPreviousMonth() {
        // Same as onNextMonth at the lower bound: stepping below 0 is undone without a refresh.
        currentMonthIndex--;
        Logger.d("currentMonthIndex:" + currentMonthIndex);

        if (currentMonthIndex < 0) {
            currentMonthIndex = 0;
        } else {
            refreshCalendar();
        }
    }

    private void refreshCalendar() {
        //设置按钮的可点击值
        if (currentMonthIndex == 0) {
            // When maxMonthIndex is 0 this first branch wins, so the right button stays enabled
            // even though onNextMonth will clamp every step.
            calendarView.getLeftButton().setEnabled(false);
            calendarView.getRightButton().setEnabled(true);
        } else if (currentMonthIndex == maxMonthIndex) {
            calendarView.getLeftButton().setEnabled(true);
            calendarView.getRightButton().setEnabled(false);
        } else {
            calendarView.getLeftButton().setEnabled(true);
            calendarView.getRightButton().setEnabled(true);
        }

        //设置标题时间
        calendar.set(Integer.parseInt(schedualData.getData().getZuizao().getNian()), Integer.parseInt(schedualData.getData().getZuizao().getYue()) - 1, Integer.parseInt(schedualData.getData().getZuizao().getRi()));
        Logger.d("cur" + calendar.getTimeInMillis());

        // The calendar was just reset to the earliest date; the month string minus 1 suits
        // Calendar's 0-based months. Adding the offset carries into the year, so month 11 plus 3
        // becomes month 2 of the next year. Calendar.add also pulls a day such as 31 down to the
        // last day of a shorter month. parseInt throws on non-numeric parts.
        calendar.add(Calendar.MONTH, currentMonthIndex);
        Logger.d("cur" + calendar.getTimeInMillis());

        // The comparison below relies on this title using the same "yyyy年MM月" pattern.
        dateTitle.setText(DateUtils2.format(calendar.getTimeInMillis(), "yyyy年MM月"));

        //设置右下角时间
        if (dateTitle.getText().toString().equals(DateUtils2.format(System.currentTimeMillis(), "yyyy年MM月"))) {
            calendar = Calendar.getInstance();
        } else {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        // If the shown month is the current one, the readout becomes today; otherwise it becomes
        // day 1 of that month. Either way, this text drives the request below.
        tvDate.setText(DateUtils2.format(calendar.getTimeInMillis(), "yyyy.MM.dd"));

        loadSchedule(1);
    }

    void loadSchedule(int mode) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // From "yyyy.MM.dd", characters 0–3 give the year and 5–6 the two-digit month, leading
        // zero kept (e.g. "03").
        params.put("nian", tvDate.getText().toString().substring(0, 4));
        params.put("yue", tvDate.getText().toString().substring(5, 7));

        // Only an id equal to "5" takes the first branch; an empty or any other id falls to the
        // month request.
        if (!"".equals(AppPrefs.getDeptId(this)) && "5".equals(AppPrefs.getDeptId(this))) {
            loadLunarSchedule(mode, params);
        } else {
            // Only the month request carries the day, taken from character 8 onward.
            params.put("day", tvDate.getText().toString().substring(8));
            loadMonthSchedule(mode, params);
        }
    }

    private void loadLunarSchedule(int mode, ArrayMap<String, String> params) {
        // These rows are made visible here and never hidden in this class, so once shown they stay
        // visible.
        llStartTime.setVisibility(View.VISIBLE);
        llEndTime.setVisibility(View.VISIBLE);
        llGongli.setVisibility(View.VISIBLE);

        String url = "http://203.0.113.10:8080/subway/appUser/getWoDePaiBanLunCheng";
        String data = JsonUtils.toJson(params);

        // The response goes to SchedualStatusCallback rather than SchedualCallback, and each
        // request is tagged with the activity.
        HttpRequests.postJsonWithToken(url, data, this, AppPrefs.getToken(this), new SchedualStatusCallback(this, this, mode));
    }

    private void loadMonthSchedule(int mode, ArrayMap<String, String> params) {
        String url = "http://203.0.113.10:8080/subway/appUser/getMyArrangeClassByMonth";
        String data = JsonUtils.toJson(params);

        HttpRequests.postJsonWithToken(url, data, this, AppPrefs.getToken(this), new SchedualCallback(this, this, mode));
    }
}
