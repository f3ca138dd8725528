/*
 * Station schedule screen with a month calendar, day/night/break tabs and two lists. initData
 * works out the months from startTime to currentTime and from currentTime to endTime. It uses them
 * to set monthIndex, maxMonthIndex and the arrow buttons, draws schedules on the calendar, and
 * fills both lists from one label list. The month arrows move monthIndex within 0 to maxMonthIndex
 * and redraw the month at startTime plus monthIndex months. Picking a day only updates the
 * selection and tvDate.
 */
package com.bj.subway.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.bean.MySchedualData;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.DateUtils2;
import com.bj.subway.widget.calendar.ArrangeWorkCalendarView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MySchedualStationActivity extends BaseSwipeBackActivity implements ArrangeWorkCalendarView.CalendarListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.calender)
    ArrangeWorkCalendarView calendarView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_banzhi)
    TextView tvBanzhi;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_night)
    TextView tvNight;
    @BindView(R.id.tv_break)
    TextView tvBreak;
    @BindView(R.id.tv_apply_change_work)
    TextView tvApplyChangeWork;

    /**
     * Last day picked on the calendar, set in onDateSelected.
     */
    private Date selectedDate;
    /**
     * startTime, endTime and currentTime are epoch milliseconds bounding the navigable months;
     * monthIndex 0 is startTime's month.
     */
    private long startTime;
    private long endTime;
    private long currentTime;

    private Calendar calendar;
    private int monthIndex;
    private int maxMonthIndex = 0;
    private BaseRecyclerAdapter<String> dayAdapter;
    private BaseRecyclerAdapter<String> countAdapter;
    /**
     * Drawn on the calendar by showSchedule; the same list instance is passed on every redraw.
     */
    private List<MySchedualData.DataBean.YueLiListBean> schedules = new ArrayList<>();
    /**
     * Shared by both adapters, so any change to it shows up in both lists.
     */
    private List<String> itemLabels = new ArrayList<>();

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_count)
    RecyclerView rvCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_schedual_station;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbar();
        tvDay.setSelected(true);
        calendarView.setRobotoCalendarListener(this);
        calendarView.setLeftButtonResources(R.drawable.mcv_action_previous_enable,
                R.drawable.mcv_action_previous_disable);
        calendarView.setRightButtonResources(R.drawable.mcv_action_next_enable,
                R.drawable.mcv_action_next_disable);
        // For example, startTime in January 2020 and currentTime in March 2020 give monthIndex 2.
        monthIndex = monthsBetween(startTime, currentTime);
        calendar = Calendar.getInstance();
        calendarView.showSchedule(calendar, schedules, true);
        calendarView.selectDate(calendar.getTime());
        int previousMonthSpace = monthsBetween(startTime, currentTime);
        // A negative count, with currentTime before startTime, matches neither branch and leaves
        // the left button as it is.
        if (previousMonthSpace == 0) {
            calendarView.getLeftButton().setEnabled(false);
        } else if (previousMonthSpace > 0) {
            calendarView.getLeftButton().setEnabled(true);
        }
        // For example, endTime in June 2020 with currentTime in March gives 3, so maxMonthIndex
        // becomes 2 + 3 = 5. A negative count leaves maxMonthIndex at 0.
        int nextmonthSpace = monthsBetween(currentTime, endTime);
        if (nextmonthSpace == 0) {
            calendarView.getRightButton().setEnabled(false);
            maxMonthIndex = monthIndex;
        } else if (nextmonthSpace > 0) {
            calendarView.getRightButton().setEnabled(true);
            maxMonthIndex = monthIndex + nextmonthSpace;
        }
        Logger.d("nextmonthSpace:" + nextmonthSpace);
        Logger.d("currentMonthIndex:" + monthIndex);
        Logger.d("maxMonthIndex:" + maxMonthIndex);

        // Nine empty strings give each list nine rows.
        itemLabels.add("");
        itemLabels.add("");
        itemLabels.add("");
        itemLabels.add("");
        itemLabels.add("");
        itemLabels.add("");
        itemLabels.add("");
        itemLabels.add("");
        itemLabels.add("");
        rv.setItemAnimator(new DefaultItemAnimator());
        // dayAdapter's list scrolls horizontally, while countAdapter's list below uses the default
        // vertical layout.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(manager);
        rv.setAdapter(dayAdapter = new MySchedualStationAdapter(this,
                this, R.layout.item_all_banzhi, itemLabels));

        rvCount.setItemAnimator(new DefaultItemAnimator());
        rvCount.setLayoutManager(new LinearLayoutManager(this));
        rvCount.setAdapter(countAdapter = new MySchedualStationAltAdapter(this, this, R.layout.item_count, itemLabels));

    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        title.setText("我的排班");
        toolbar.setNavigationOnClickListener(new MySchedualStationFinishListener(this));
    }

    /**
     * The three tabs are exclusive: a click selects one and clears the other two. Only selection
     * state changes here.
     */
    @OnClick({R.id.tv_day, R.id.tv_night, R.id.tv_break, R.id.tv_apply_change_work})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_day:
                tvDay.setSelected(true);
                tvNight.setSelected(false);
                tvBreak.setSelected(false);
                break;
            case R.id.tv_night:
                tvDay.setSelected(false);
                tvNight.setSelected(true);
                tvBreak.setSelected(false);
                break;
            case R.id.tv_break:
                tvDay.setSelected(false);
                tvNight.setSelected(false);
                tvBreak.setSelected(true);
                break;
            case R.id.tv_apply_change_work:
                startActivity(new Intent(this, ApplyChangeWorkActivity.class));
                break;
        }
    }

    /**
     * Compares only year and month in the default time zone and ignores days, so January 31 to
     * February 1 gives 1. December 2019 to February 2020 gives 1 + 12 - 11 = 2, because the
     * zero-based month offsets cancel in the difference.
     */
    public static int monthsBetween(long from, long to) {
        Calendar fromCalendar = Calendar.getInstance();
        Calendar toCalendar = Calendar.getInstance();
        fromCalendar.setTime(new Date(from));
        toCalendar.setTime(new Date(to));

        int fromYear = fromCalendar.get(Calendar.YEAR);
        int toYear = toCalendar.get(Calendar.YEAR);
        int fromMonth = fromCalendar.get(Calendar.MONTH);
        int toMonth = toCalendar.get(Calendar.MONTH);

        return fromYear == toYear ? toMonth - fromMonth
                : toMonth + (12 * (toYear - fromYear)) - fromMonth;
    }

    /**
     * Only highlights the day and updates tvDate; no schedule is loaded or filtered here.
     */
    @Override
    public void onDateSelected(Date date) {
        this.selectedDate = date;
        calendarView.selectDate(date);
        tvDate.setText(DateUtils2.format(date, "yyyy.MM.dd"));
    }

    @Override
    public void onNextMonth() {
        monthIndex++;
        Logger.d("currentMonthIndex:" + monthIndex);

        // Clamps at the top: a step past maxMonthIndex is undone and the calendar is not redrawn.
        if (monthIndex > maxMonthIndex) {
            monthIndex = maxMonthIndex;
        } else {
            refreshCalendar();
        }
    }

    @Override
    public void onPreviousMonth() {
        monthIndex--;
        Logger.d("currentMonthIndex:" + monthIndex);
        // Clamps at the bottom: -1 is put back to 0 and the calendar is not redrawn.
        if (monthIndex < 0) {
            monthIndex = 0;
        } else {
            refreshCalendar();
        }
    }

    private void refreshCalendar() {

        // Index 0 is tested first, so when maxMonthIndex is also 0 only the left button is
        // disabled.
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

        // Rebuilds the month from startTime instead of stepping the previous value. The shown
        // month is therefore always startTime's month plus monthIndex, so January 2020 with
        // monthIndex 5 shows June 2020.
        calendar.setTime(new Date(startTime));
        calendar.add(Calendar.MONTH, monthIndex);
        calendarView.showSchedule(calendar, schedules, false);
    }

    private void checkSchedules(Date date) {
        for (int i = 0; i < schedules.size(); i++) {
        }
    }
}
