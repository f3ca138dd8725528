/*
 * Shows the signed-in user's schedule for a day picked on a month calendar, fetching it from the
 * server with the stored token. initData sets up the status bar, toolbar, a load/retry wrapper and
 * the calendar, writes today into tvDate and calls loadSchedule(0). Picking a day or moving
 * between months rewrites tvDate and calls loadSchedule(1). The text of tvDate is the shared
 * state: both requests read year, month and day back out of it, so every path must write it as
 * "yyyy.MM.dd" before loading. AppPrefs.isCrew chooses which of two requests runs, and each hands
 * its callback the refresh type and the parsed day.
 */
package com.bj.subway.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.MySchedualData1;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.DateUtils2;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.widget.calendar.ArrangeWorkCalendarView1;
import com.bj.subway.widget.loadandretry.LoadService;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MySchedualActivity1 extends BaseSwipeBackActivity implements ArrangeWorkCalendarView1.CalendarListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.calender)
    ArrangeWorkCalendarView1 calendarView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_banzhi)
    TextView tvBanzhi;
    @BindView(R.id.tv_zhiban)
    TextView tvZhiban;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.dateTitle)
    TextView dateTitle;


    @BindView(R.id.tv_pbstartAddress)
    TextView pbstartAddress;
    @BindView(R.id.tv_pbendAddress)
    TextView pbendaddress;

    @BindView(R.id.tv_start)
    TextView tvStart;

    @BindView(R.id.tv_end)
    TextView tvEnd;

    @BindView(R.id.ll_startTime)
    LinearLayout llStartTime;
    @BindView(R.id.tv_pbstartTime)
    TextView tvStartTime;
    @BindView(R.id.ll_endTime)
    LinearLayout llEndTime;
    @BindView(R.id.tv_pbendTime)
    TextView tvEndTime;
    @BindView(R.id.ll_gongli)
    LinearLayout llGongli;
    @BindView(R.id.tv_gongli)
    TextView tvGongli;


    /**
     * Wraps scrollView so the loading and retry states can be shown in its place; it is created in
     * initData before the first load.
     */
    LoadService loadRetry;

    /**
     * Working calendar. onDateSelected moves it to the picked day, and refreshCalendar may replace
     * it with a fresh instance set to the current moment.
     */
    Calendar calendar;
    /**
     * Month offset counted from January 1975 (see refreshCalendar), kept between 0 and
     * maxMonthIndex by the two navigation handlers.
     */
    int monthIndex;
    /**
     * Upper bound for monthIndex. While it stays 0, onNextMonth puts monthIndex straight back to 0
     * without refreshing.
     */
    int maxMonthIndex = 0;
    MySchedualData1 data;
    List<MySchedualData1.DataBean> dataBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_schedual1;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);

        initToolbar();

        loadRetry = LoadService.create(scrollView, new Schedual1RetryListener(this));

        calendar = Calendar.getInstance();
        calendarView.setRobotoCalendarListener(this);
        calendarView.setLeftButtonResources(R.drawable.mcv_action_previous_enable,
                R.drawable.mcv_action_previous_disable);
        calendarView.setRightButtonResources(R.drawable.mcv_action_next_enable,
                R.drawable.mcv_action_next_disable);
        // Seeds tvDate with today, such as "2020.03.15", so the first loadSchedule(0) can parse a
        // valid date from it.
        tvDate.setText(DateUtils2.format(System.currentTimeMillis(), "yyyy.MM.dd"));
        loadSchedule(0);
    }

    /**
     * Only the right-hand title text is bound here, and it opens ChangeShiftActivity.
     */
    @OnClick({R.id.tv_title_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                startActivity(new Intent(this, ChangeShiftActivity.class));
                break;
        }
    }

    /**
     * Hooks the linear_retry view inside the layout given by the caller to a
     * Schedual1LoadClickListener.
     */
    void setRetryClickListener(View view) {
        view.findViewById(R.id.linear_retry).setOnClickListener(new Schedual1LoadClickListener(this));
    }

    /**
     * Hides the default action-bar title so the title TextView carries the screen name, and gives
     * the back icon a Schedual1CloseListener.
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        title.setText("我的排班");
        toolbar.setNavigationOnClickListener(new Schedual1CloseListener(this));
    }

    // Number of months from (fromYear, fromMonth) to (toYear, toMonth)
    public static int monthsBetween(int fromYear, int fromMonth, int toYear, int toMonth) {
        // The same-year branch equals the general formula with a zero year difference. For
        // example, (2019, 11) to (2020, 2) gives 12 + 2 - 11 = 3, and a "from" later than "to"
        // gives a negative count.
        if (fromYear == toYear)
            return toMonth - fromMonth;
        else return (toYear - fromYear) * 12 + toMonth - fromMonth;
    }

    /**
     * Moves calendar and tvDate to the picked day, then reloads with type 1. The requests post
     * only year and month, so the day reaches the callback through tvDate.
     */
    @Override
    public void onDateSelected(Date date) {
        calendar.setTime(date);
        tvDate.setText(DateUtils2.format(date, "yyyy.MM.dd"));
        loadSchedule(1);
    }

    @Override
    public void onNextMonth() {
        // Increments first, then undoes a step past the bound. With maxMonthIndex 0, monthIndex
        // goes 0 to 1 and back to 0, and no refresh happens.
        monthIndex++;
        Logger.d("currentMonthIndex:" + monthIndex);

        if (monthIndex > maxMonthIndex) {
            monthIndex = maxMonthIndex;
        } else {
            refreshCalendar();
        }
    }

    @Override
    public void onPreviousMonth() {
        // Same pattern at the lower end: -1 is put back to 0 and the calendar is left as it is.
        monthIndex--;
        Logger.d("currentMonthIndex:" + monthIndex);
        if (monthIndex < 0) {
            monthIndex = 0;
        } else {
            refreshCalendar();
        }
    }

    private void refreshCalendar() {
        System.out.println(monthIndex + "++++++++++++++");

        // Index 0 is tested first, so when maxMonthIndex is also 0 the left button is disabled and
        // the right one stays enabled.
        if (monthIndex == 0) {
            calendarView.getLeftButton().setEnabled(false);
            calendarView.getRightButton().setEnabled(true);
        } else if (monthIndex == maxMonthIndex) {
            calendarView.getLeftButton().setEnabled(true);
            calendarView.getRightButton().setEnabled(false);
        } else {
            calendarView.getLeftButton().setEnabled(true);
            calendarView.getRightButton().setEnabled(true);
        }

        // The month index counts from January 1975
        calendar.set(1975, 0, 1);
        Logger.d("cur" + calendar.getTimeInMillis());
        // For example, monthIndex 3 moves January 1975 to April 1975. set(year, month, day) leaves
        // the time-of-day fields as they were.
        calendar.add(Calendar.MONTH, monthIndex);
        Logger.d("cur" + calendar.getTimeInMillis());
        dateTitle.setText(DateUtils2.format(calendar.getTimeInMillis(), "yyyy年MM月"));
        // When the shown month is the current one, the calendar jumps to today instead of the
        // first day, so tvDate and the loaded day match the real date.
        if (dateTitle.getText().toString().equals(DateUtils2.format(System.currentTimeMillis(), "yyyy年MM月"))) {
            calendar = Calendar.getInstance();
        } else {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        // tvDate must be rewritten before loadSchedule, because both requests parse their date
        // from it.
        tvDate.setText(DateUtils2.format(calendar.getTimeInMillis(), "yyyy.MM.dd"));

        loadSchedule(1);
    }

    /**
     * Non-crew users get the by-month request. Crew users get the shift request, which also
     * reveals the time and gongli rows.
     */
    void loadSchedule(int refreshType) {
        if (!AppPrefs.isCrew(this)) {
            loadMyArrangeClassByMonth(refreshType);
        } else loadMyShifts(refreshType);
    }

    private void loadMyArrangeClassByMonth(int refreshType) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Assumes tvDate holds "yyyy.MM.dd". For "2020.03.15" the substrings give 2020, 3 and 15;
        // any other layout makes parseInt throw NumberFormatException.
        int year = Integer.parseInt(tvDate.getText().toString().substring(0, 4));
        int month = Integer.parseInt(tvDate.getText().toString().substring(5, 7));
        int day = Integer.parseInt(tvDate.getText().toString().substring(8));
        params.put("arrangeYear", Integer.parseInt(tvDate.getText().toString().substring(0, 4)));
        params.put("arrangeMonth", Integer.parseInt(tvDate.getText().toString().substring(5, 7)));


        // Only year and month are posted. The day goes to Schedual1Callback together with
        // refreshType, and the token comes from AppPrefs.
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appUser/getMyArrangeClassByMonth",
                JsonUtils.toJson(params), this,
                AppPrefs.getToken(this), new Schedual1Callback(this, this, refreshType, day));
    }

    private void loadMyShifts(int refreshType) {
        // Crew layout: shows the start-time, end-time and gongli rows and relabels tvStart and
        // tvEnd before the request goes out.
        llStartTime.setVisibility(View.VISIBLE);
        llEndTime.setVisibility(View.VISIBLE);
        llGongli.setVisibility(View.VISIBLE);
        tvStart.setText("出勤地点");
        tvEnd.setText("退勤地点");
        int year = Integer.parseInt(tvDate.getText().toString().substring(0, 4));
        int month = Integer.parseInt(tvDate.getText().toString().substring(5, 7));
        int day = Integer.parseInt(tvDate.getText().toString().substring(8));
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Posted as nian, yue and deptId; as above, the day travels only to CrewSchedualCallback.
        params.put("nian", year);
        params.put("yue", month);
        params.put("deptId", AppPrefs.getDeptId(this));
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appUser/getWoDePaiBanLunCheng",
                JsonUtils.toJson(params), this,
                AppPrefs.getToken(this), new CrewSchedualCallback(this, this, refreshType, day));
    }

}
