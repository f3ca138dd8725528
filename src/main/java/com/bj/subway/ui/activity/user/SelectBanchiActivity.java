/*
 * Lets the user pick a shift date on a month calendar, then either returns RESULT_OK to the caller
 * or opens ApplyChangeWorkActivity, depending on the EXTRA_TYPE int (0 by default). Months are
 * tracked as an index counted from startTime. initData uses monthDiff to work out the current
 * index and the highest reachable one. The calendar's previous/next callbacks reach this activity
 * because it registers itself as the listener. They move the index, keep it within
 * 0..maxMonthIndex, and redraw through updateCalendar, which also enables or disables the arrow
 * buttons at either end.
 */
package com.bj.subway.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.bean.MySchedualData;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.widget.calendar.ArrangeWorkCalendarView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectBanchiActivity extends BaseSwipeBackActivity implements ArrangeWorkCalendarView.CalendarListener {
    /**
     * Intent key read in initData; 0 means return a result, any other value launches the
     * change-work screen instead.
     */
    public static final String EXTRA_TYPE = "extra_type";
    @BindView(R.id.title)
    TextView title;    @BindView(R.id.toolbar)
    Toolbar toolbar;    @BindView(R.id.calender)
    ArrangeWorkCalendarView calendarView;
    /**
     * Highest month index the next button may reach; updateCalendar disables that button when
     * currentMonthIndex equals it.
     */
    private int maxMonthIndex = 0;
    private int currentMonthIndex;
    private Calendar calendar;
    private long startTime;
    private long endTime;
    private long currentTime;
    private Date selectedDate;
    private List<MySchedualData.DataBean.YueLiListBean> workList = new ArrayList<>();
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_banchi;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        initToolbar();
        calendarView.setDateShow("\u9009\u62e9\u9700\u8981\u8c03\u73ed\u7684\u65f6\u95f4");
        calendarView.setRobotoCalendarListener(this);
        calendarView.setLeftButtonResources(R.drawable.mcv_action_previous_enable, R.drawable.mcv_action_previous_disable);
        calendarView.setRightButtonResources(R.drawable.mcv_action_next_enable, R.drawable.mcv_action_next_disable);


        // For example, startTime in March and currentTime in May of the same year give index 2.
        currentMonthIndex = monthDiff(startTime, currentTime);
        calendar = Calendar.getInstance();
        calendarView.showSchedule(calendar, workList, true);
        calendarView.selectDate(calendar.getTime());

        // The left arrow is enabled only when at least one month lies between startTime and now.
        int prevmonthSpace = monthDiff(startTime, currentTime);
        if (prevmonthSpace == 0) {
            calendarView.getLeftButton().setEnabled(false);
        } else if (prevmonthSpace > 0) {
            calendarView.getLeftButton().setEnabled(true);
        }
        int nextmonthSpace = monthDiff(currentTime, endTime);
        if (nextmonthSpace == 0) {
            calendarView.getRightButton().setEnabled(false);
            maxMonthIndex = currentMonthIndex;
        } else if (nextmonthSpace > 0) {
            calendarView.getRightButton().setEnabled(true);
            // Current index plus the months left up to endTime, e.g. index 2 with 3 months
            // remaining gives 5.
            maxMonthIndex = currentMonthIndex + nextmonthSpace;
        }
        Logger.d((Object) ("nextmonthSpace:" + nextmonthSpace));
        Logger.d((Object) ("currentMonthIndex:" + currentMonthIndex));
        Logger.d((Object) ("maxMonthIndex:" + maxMonthIndex));
    }


    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);

        if(type == 0) title.setText("\u9009\u62e9\u73ed\u5236");
        else title.setText("\u9009\u62e9\u73ed\u5236");

        toolbar.setNavigationOnClickListener(new SelectBanchiFinishListener(this));

    }

    // Number of calendar months from dateFrom to dateTo.
    public static int monthDiff(long dateFrom, long dateTo) {
        // Calendar.getInstance uses the device's default time zone, so month boundaries follow
        // that zone.
        Calendar from = Calendar.getInstance();
        Calendar to = Calendar.getInstance();
        from.setTime(new Date(dateFrom));
        to.setTime(new Date(dateTo));
        int fromYear = from.get(Calendar.YEAR);
        int toYear = to.get(Calendar.YEAR);
        int fromMonth = from.get(Calendar.MONTH);
        int toMonth = to.get(Calendar.MONTH);
        // Only the year and month fields count, so days are ignored. November 30 to January 1 of
        // the next year gives 0 + 12*1 - 10 = 2 (MONTH is zero-based). The result is negative when
        // dateTo falls in an earlier month.
        return fromYear == toYear ? (toMonth - fromMonth) : (toMonth + (12 * (toYear - fromYear)) - fromMonth);
    }

    @Override
    public void onDateSelected(Date date) {
        this.selectedDate = date;
        calendarView.selectDate(date);
    }

    @Override
    public void onNextMonth() {
        // Increment first, then undo it if it passes maxMonthIndex; in that case nothing is
        // redrawn.
        currentMonthIndex++;
        Logger.d((Object) ("currentMonthIndex:" + currentMonthIndex));
        if (currentMonthIndex > maxMonthIndex) {
            currentMonthIndex = maxMonthIndex;
        } else
            updateCalendar();
    }

    @Override
    public void onPreviousMonth() {
        // Same pattern as onNextMonth, with 0 as the lower bound.
        currentMonthIndex--;
        Logger.d((Object) ("currentMonthIndex:" + currentMonthIndex));
        if (currentMonthIndex < 0) {
            currentMonthIndex = 0;
        } else
            updateCalendar();
    }

    private void updateCalendar() {
        // At index 0 only next is enabled, and at maxMonthIndex only previous; when maxMonthIndex
        // is also 0, this first branch applies.
        if (currentMonthIndex == 0) {
            calendarView.getLeftButton().setEnabled(false);
            calendarView.getRightButton().setEnabled(true);
        } else if (currentMonthIndex == maxMonthIndex) {
            calendarView.getLeftButton().setEnabled(true);
            calendarView.getRightButton().setEnabled(false);
        } else {
            calendarView.getLeftButton().setEnabled(true);
            calendarView.getRightButton().setEnabled(true);
        }
        // Resets the shared calendar to startTime, then writes the index straight into MONTH.
        // Lenient Calendar carries values above 11 into later years, e.g. 13 becomes February of
        // the following year.
        calendar.setTime(new Date(startTime));
        calendar.set(Calendar.MONTH, currentMonthIndex);
        calendarView.showSchedule(calendar, workList, false);
    }

    private void refreshWorkList(Date date) {
        for (int i = 0; i < workList.size(); i++) {
        }
    }


    @OnClick({R.id.tv_select})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_select:
                // Type 0 returns an empty result intent to the caller; otherwise the same intent
                // starts ApplyChangeWorkActivity. Either way this screen then finishes.
                if(type == 0) setResult(RESULT_OK,intent);
                else{
                    intent.setClass(SelectBanchiActivity.this,ApplyChangeWorkActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
        }
    }
}
