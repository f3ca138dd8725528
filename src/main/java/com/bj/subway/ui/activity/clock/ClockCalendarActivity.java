/*
 * Shows the signed-in user's attendance for one selected day next to a month calendar, and lets
 * them open a correction request for any single punch. The year and month are read from the tvTime
 * label and the day from selectedDay; these are posted with the stored token, and the reply goes
 * to ClockCalendarDataCallback. renderAttendance then fills two sections: the regular shift's
 * start and end punches, and the duty sign-in and sign-out punches. It reads both its argument and
 * the clockData field, so clockData must already hold the same response before it runs. The punch
 * records and status labels it caches in fields are what onClick later reads to prefill
 * ApplyCardActivity.
 */
package com.bj.subway.ui.activity.clock;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.ClockCalanderNewData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.activity.MainActivity;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.ui.dialog.DatePickerDialog;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.DateUtils2;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.widget.calendar.ClockCalendarNewView;
import com.bj.subway.widget.loadandretry.LoadService;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Calendar screen that acts as the ClockCalendarNewView listener. Day taps on the calendar reload
 * data for the chosen day, and the buttons on each punch row open ApplyCardActivity. All view
 * state is rebuilt by renderAttendance each time a response arrives.
 */
public class ClockCalendarActivity extends BaseSwipeBackActivity implements ClockCalendarNewView.CalendarListener {

    @BindView(R.id.calender)
    ClockCalendarNewView calendarView;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.tv_work_location)
    TextView tvWorkLocation;
    @BindView(R.id.tv_work_clock_time)
    TextView tvWorkClockTime;
    @BindView(R.id.tv_unwork_clock_time)
    TextView tvUnworkClockTime;
    @BindView(R.id.tv_unwork_location)
    TextView tvUnworkLocation;
    @BindView(R.id.tv_unwork_time)
    TextView tvUnworkTime;
    @BindView(R.id.tv_unstatus)
    TextView tvUnstatus;
    @BindView(R.id.view_work)
    View viewWork;
    @BindView(R.id.view_unwork)
    View viewUnwork;
    @BindView(R.id.tv_unapply_card)
    TextView tvUnapplyCard;
    @BindView(R.id.tv_apply_card)
    TextView tvApplyCard;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_clock_explain)
    TextView tvClockExplain;
    @BindView(R.id.tv_unclock_explain)
    TextView tvUnClockExplain;
    @BindView(R.id.ll_clock_shang)
    LinearLayout llClockShang;
    @BindView(R.id.ll_clock_xia)
    LinearLayout llClockXia;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.ll_sign_shang)
    LinearLayout llSignShang;
    @BindView(R.id.ll_unsign_xia)
    LinearLayout llUnSignXia;
    @BindView(R.id.tv_sign_status)
    TextView tvSignStatus;
    @BindView(R.id.tv_sign_location)
    TextView tvSignLocation;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R.id.tv_apply_sign)
    TextView tvApplySign;
    @BindView(R.id.tv_unsign_status)
    TextView tvUnSignStatus;
    @BindView(R.id.tv_unsign_location)
    TextView tvUnSignLocation;
    @BindView(R.id.tv_unsign_time)
    TextView tvUnSignTime;
    @BindView(R.id.tv_apply_unsign)
    TextView tvApplyUnSign;
    @BindView(R.id.linear_work_clocked)
    LinearLayout linearWorkClocked;
    @BindView(R.id.linear_unwork_clocked)
    LinearLayout linearUnworkClocked;
    @BindView(R.id.linear_sign_clocked)
    LinearLayout llSignClock;
    @BindView(R.id.linear_unsign_clocked)
    LinearLayout llUnSignClock;
    @BindView(R.id.tv_sign_explain)
    TextView tvSignExplain;
    @BindView(R.id.tv_unsign_explain)
    TextView tvUnSignExplain;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_clock)
    TextView tvClock;
    @BindView(R.id.tv_sign_title_time)
    TextView tvSignTitleTime;
    @BindView(R.id.tv_unsign_title_time)
    TextView tvUnSignTitleTime;
    @BindView(R.id.linear_comm)
    LinearLayout linearComm;
    /**
     * Day currently chosen on the calendar. Its millisecond value is compared in onDateSelected to
     * skip reloading the same instant, and it is formatted into the "time1" extra and into
     * selectedYmd.
     */
    Calendar selectedCalendar;
    /**
     * Day-of-month as a plain decimal string without padding, sent as the "day" request parameter.
     * For example, the ninth of a month is sent as "9".
     */
    String selectedDay;
    List<ClockCalanderNewData.DataBean.MonthCalendarBean> monthCalendars = new ArrayList<>();
    /**
     * Wraps scrollView so the LoadService can swap it for loading or retry content. It is created
     * first in initData, before any request is made.
     */
    LoadService loadRetryManager;
    /**
     * Regular-shift start and end punch records from the last rendered response. onClick reads
     * them to build the "address" extra, so they must be set before either apply button is tapped.
     */
    private ClockCalanderNewData.DataBean.AmWorkBean amWork;
    private ClockCalanderNewData.DataBean.PmWorkBean pmWork;
    /**
     * Status labels mapped from the check-in state codes by renderAttendance and forwarded as the
     * "applyStatus" extra. They are reset to "" on every render, so an unknown or missing code
     * yields an empty label.
     */
    private String amCheckStatus = "";
    private String pmCheckStatus = "";


    @Override
    protected int getLayoutId() {
        // Layout inflated by the base activity; every @BindView id above must exist in it.
        return R.layout.activity_clock_calendar;
    }

    /**
     * Order matters here. tvTime must be set to the current "yyyy.MM" text before
     * loadMonthAttendance runs, because the request slices its year and month out of that label.
     */
    @Override
    protected void initData(Bundle bundle) {
        loadRetryManager = LoadService.create(scrollView, new ClockCalendarRetryListener(this));
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();
        // The format must stay exactly four digits, a dot, then two digits. loadMonthAttendance
        // takes characters 0–3 as the year and everything from index 5 on as the month.
        tvTime.setText(DateUtils2.format(System.currentTimeMillis(), "yyyy.MM"));

        calendarView.setChangeTiemVisible(false);
        calendarView.setRobotoCalendarListener(this);

        // Starts on the current instant, so the first request asks for today's day number within
        // the current month.
        selectedCalendar = Calendar.getInstance();
        selectedDay = String.valueOf(selectedCalendar.get(Calendar.DAY_OF_MONTH));

        // Initial load passes (0, true) to the callback, while day taps pass (1, false). Both
        // values go unchanged to ClockCalendarDataCallback.
        loadMonthAttendance(0, true);
    }

    /**
     * Attaches ClockCalendarTodayListener to the linear_retry row inside the given view. That row
     * is looked up by id, so the view must contain it.
     */
    void setRetryListener(View view) {
        view.findViewById(R.id.linear_retry).setOnClickListener(new ClockCalendarTodayListener(this));
    }

    /**
     * Replaces the action bar title with the custom title TextView and sets a back icon whose
     * click goes to ClockCalendarCloseListener.
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        title.setText("打卡月历");
        toolbar.setNavigationOnClickListener(new ClockCalendarCloseListener(this));
    }

    /**
     * Reloads only when the tapped date differs in milliseconds from selectedCalendar. The day
     * number changes, but the year and month still come from the tvTime label, not from the tapped
     * date.
     */
    @Override
    public void onDateSelected(Date date) {
        if (selectedCalendar.getTimeInMillis() != date.getTime()) {
            calendarView.setSelectedDate(date);
            selectedCalendar.setTime(date);
            selectedDay = "" + selectedCalendar.get(Calendar.DAY_OF_MONTH);
            loadMonthAttendance(1, false);
        }
    }

    /**
     * Month paging callbacks from the calendar view are not acted on. The only month control
     * handled in this class is the picker opened from tvTime.
     */
    @Override
    public void onNextMonth() {

    }

    @Override
    public void onPrevMonth() {

    }

    /**
     * Each apply button sends ApplyCardActivity the selected day ("time1") and the scheduled start
     * or end time ("time2"). It also sends a "type" of 1 for start/sign-in or 2 for end/sign-out,
     * a "bukaSource" of 0 for the regular shift or 1 for duty, the cached status label, and an
     * "address" string. Start-side requests use request code 100 and end-side requests use 101.
     * The schedule times are read from clockData, so a response must have been rendered first.
     */
    @OnClick({R.id.tv_unapply_card, R.id.tv_apply_card, R.id.tv_clock, R.id.tv_time, R.id.tv_apply_sign, R.id.tv_apply_unsign})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_unapply_card:
                intent.setClass(this, ApplyCardActivity.class);
                intent.putExtra("time1", DateUtils2.format(selectedCalendar.getTimeInMillis(), "yyyy.MM.dd"));
                intent.putExtra("time2", clockData.getData().getWorkTime().getEndTime());
                // The address is left empty when the row shows "缺卡" (missing punch), when the
                // button is hidden, or when the record lacks a time or place. Otherwise it reads
                // as "HH:mm-place".
                if ("缺卡".equals(tvUnstatus.getText()) || tvUnapplyCard.getVisibility() == View.GONE || pmWork == null || pmWork.getCheckInTime() == null || pmWork.getCheckInAddressName() == null) {
                    intent.putExtra("address", "");
                } else {
                    intent.putExtra("address", DateUtils2.format(pmWork.getCheckInTime(), "HH:mm") + "-" + pmWork.getCheckInAddressName());
                }
                intent.putExtra("bukaSource", "0");
                intent.putExtra("type", "2");
                intent.putExtra("applyStatus", pmCheckStatus);
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_apply_card:
                intent.setClass(this, ApplyCardActivity.class);
                intent.putExtra("time1", DateUtils2.format(selectedCalendar.getTimeInMillis(), "yyyy.MM.dd"));
                intent.putExtra("time2", clockData.getData().getWorkTime().getStartTime());
                // Same rule as the end-of-shift case with the test inverted. A filled address such
                // as "08:55-place" is sent only when a real punch with time and place exists and
                // the button is visible.
                if (!"缺卡".equals(tvStatus.getText()) && tvApplyCard.getVisibility() != View.GONE && amWork != null && amWork.getCheckInTime() != null && amWork.getCheckInAddressName() != null) {
                    intent.putExtra("address", DateUtils2.format(amWork.getCheckInTime(), "HH:mm") + "-" + amWork.getCheckInAddressName());
                } else {
                    intent.putExtra("address", "");
                }
                intent.putExtra("bukaSource", "0");
                intent.putExtra("type", "1");
                intent.putExtra("applyStatus", amCheckStatus);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_apply_sign:
                intent.setClass(this, ApplyCardActivity.class);
                intent.putExtra("time1", DateUtils2.format(selectedCalendar.getTimeInMillis(), "yyyy.MM.dd"));
                intent.putExtra("time2", clockData.getData().getQianDaoWorkTime().getStartTime());
                // Duty sign-in uses the duty schedule's start time and the cached duty record. It
                // marks itself as bukaSource "1" while keeping type "1", like the regular start
                // punch.
                if (!"缺卡".equals(tvSignStatus.getText()) && tvApplySign.getVisibility() != View.GONE && signAmWork != null && !"".equals(signAmWork.getCheckInTime() + "") && signAmWork.getCheckInAddressName() != null) {
                    intent.putExtra("address", DateUtils2.format(signAmWork.getCheckInTime(), "HH:mm") + "-" + signAmWork.getCheckInAddressName());
                } else {
                    intent.putExtra("address", "");
                }
                intent.putExtra("bukaSource", "1");
                intent.putExtra("type", "1");
                intent.putExtra("applyStatus", signAmStatus);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_apply_unsign:
                intent.setClass(this, ApplyCardActivity.class);
                intent.putExtra("time1", DateUtils2.format(selectedCalendar.getTimeInMillis(), "yyyy.MM.dd"));
                intent.putExtra("time2", clockData.getData().getQianDaoWorkTime().getEndTime());
                if (!"缺卡".equals(tvUnSignStatus.getText()) && tvApplyUnSign.getVisibility() != View.GONE && signPmWork != null && !"".equals(signPmWork.getCheckInTime() + "") && signPmWork.getCheckInAddressName() != null) {
                    // The duty sign-out address puts spaces around the dash, unlike the other
                    // three rows.
                    intent.putExtra("address", DateUtils2.format(signPmWork.getCheckInTime(), "HH:mm") + " - " + signPmWork.getCheckInAddressName());
                } else {
                    intent.putExtra("address", "");
                }
                intent.putExtra("bukaSource", "1");
                intent.putExtra("type", "2");
                intent.putExtra("applyStatus", signPmStatus);
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_time:
                showMonthPicker();
                break;
            case R.id.tv_clock:
                intent.setClass(this, MainActivity.class);
                // Switches to MainActivity with position 1 rather than finishing this screen.
                intent.putExtra("position", 1);
                startActivity(intent);
                break;
        }
    }

    private void showMonthPicker() {
        // Any month choice is handed to ClockCalendarDateListener along with this activity.
        DatePickerDialog datePicker = new DatePickerDialog(this, false);
        datePicker.setOnDateSelectedListener(new ClockCalendarDateListener(this));
        datePicker.show();
    }

    /**
     * Builds the request from the tvTime label and selectedDay, not from selectedCalendar. With a
     * label ending in ".07", the month sent is "7", because one leading zero is stripped. Passing
     * this activity to postJsonWithToken ties the request to it, which onDestroy relies on when
     * cancelling.
     */
    final void loadMonthAttendance(final int i, boolean show) {
        String url = "http://203.0.113.10:8080/subway/appAttence/getAttence";
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("year", tvTime.getText().toString().substring(0, 4));
        String month = tvTime.getText().toString().substring(5);
        if (month.startsWith("0"))
            month = month.substring(1);
        params.put("month", month);
        params.put("day", selectedDay);
        // The params map is serialized to a JSON body and sent with the token saved in AppPrefs.
        // The result, along with i and show, goes to ClockCalendarDataCallback.
        HttpRequests.postJsonWithToken(url, JsonUtils.toJson(params), this, AppPrefs.getToken(this),
                new ClockCalendarDataCallback(this, this, i, show));
    }

    /**
     * Last full response. renderAttendance and onClick dereference it without null checks, so it
     * must be assigned before either runs.
     */
    ClockCalanderNewData clockData;
    private Calendar today;
    /**
     * Dates as yyyyMMdd integers, so plain integer comparison orders days. For example, year Y,
     * month 03, day 05 becomes Y0305, which is less than Y0401. Only the "selected day is before
     * today" test uses them.
     */
    private int selectedYmd;
    private int todayYmd;

    /**
     * Rebuilds both sections for one day in a fixed order: status labels, the shift header text,
     * the regular punch rows, then the duty rows. Every row first forces its optional views to
     * GONE and then re-shows them from the record. Because of this, nothing from a previously
     * viewed day stays visible. A null monthCalendar stops after showing the no-shift header, and
     * the cached records from the prior render are left as they were.
     */
    void renderAttendance(ClockCalanderNewData.DataBean dataBean) {
        amCheckStatus = pmCheckStatus = signAmStatus = signPmStatus = "";
        if (dataBean.getMonthCalendar() == null) {
            tvDate.setText("班次：  当前无班制");
            linearComm.setVisibility(View.GONE);
        } else {
            // Regular-shift records and schedule come from clockData, while the duty schedule
            // comes from the dataBean argument.
            amWork = clockData.getData().getAmWork();
            pmWork = clockData.getData().getPmWork();
            ClockCalanderNewData.DataBean.WorkTimeBean workTime = clockData.getData().getWorkTime();
            signWorkTime = dataBean.getQianDaoWorkTime();
            // Codes "0" to "6" map to the same seven labels that the row switches below display.
            // Any other code leaves the label at "".
            if (amWork != null && amWork.getCheckInState() != null) {
                switch (amWork.getCheckInState()) {
                    case "0":
                        amCheckStatus = "正常";
                        break;
                    case "1":
                        amCheckStatus = "迟到";
                        break;
                    case "2":
                        amCheckStatus = "早退";
                        break;
                    case "3":
                        amCheckStatus = "迟到超时";
                        break;
                    case "4":
                        amCheckStatus = "早退超时";
                        break;
                    case "5":
                        amCheckStatus = "缺卡";
                        break;
                    case "6":
                        amCheckStatus = "考勤范围外";
                        break;
                }
            }
            if (pmWork != null && pmWork.getCheckInState() != null) {
                switch (pmWork.getCheckInState()) {
                    case "0":
                        pmCheckStatus = "正常";
                        break;
                    case "1":
                        pmCheckStatus = "迟到";
                        break;
                    case "2":
                        pmCheckStatus = "早退";
                        break;
                    case "3":
                        pmCheckStatus = "迟到超时";
                        break;
                    case "4":
                        pmCheckStatus = "早退超时";
                        break;
                    case "5":
                        pmCheckStatus = "缺卡";
                        break;
                    case "6":
                        pmCheckStatus = "考勤范围外";
                        break;
                }
            }

            // Without a regular schedule, the header shows either "no shift" or, when a duty
            // schedule exists, only the duty hours. linearComm is hidden here but made visible
            // again further down if duty data is present.
            if (workTime == null) {
                tvDate.setText("班次：  当前无班制");
                if (signWorkTime != null) {
                    tvDate.setText("班次：  当日值班" + signWorkTime.getStartTime() + "-" + signWorkTime.getEndTime());
                }
                linearComm.setVisibility(View.GONE);

            }
            // Captured once per render, so every "before today" and late-month test below uses the
            // same clock reading.
            today = Calendar.getInstance();
            selectedYmd = Integer.parseInt(DateUtils2.format(selectedCalendar.getTimeInMillis(), "yyyyMMdd"));
            todayYmd = Integer.parseInt(DateUtils2.format(today.getTimeInMillis(), "yyyyMMdd"));

            // A regular schedule exists, so the header also appends the duty hours when both
            // schedules are present. All optional parts of the start and end rows are hidden first
            // and then rebuilt.
            if (workTime != null) {
                llClockShang.setVisibility(View.VISIBLE);
                llClockXia.setVisibility(View.VISIBLE);
                linearComm.setVisibility(View.VISIBLE);

                if (signWorkTime != null) {
                    tvDate.setText("班次：  正常上班" + workTime.getStartTime() + "-" + workTime.getEndTime() + "  值班：" + signWorkTime.getStartTime() + "-" + signWorkTime.getEndTime());
                } else {
                    tvDate.setText("班次：  正常上班" + workTime.getStartTime() + "-" + workTime.getEndTime());
                }
                tvWorkTime.setText("上班打卡");
                tvUnworkTime.setText("下班打卡");
                tvStatus.setVisibility(View.GONE);
                tvUnstatus.setVisibility(View.GONE);
                tvWorkLocation.setVisibility(View.GONE);
                tvUnworkLocation.setVisibility(View.GONE);
                tvUnworkClockTime.setVisibility(View.GONE);
                tvWorkClockTime.setVisibility(View.GONE);
                tvUnapplyCard.setVisibility(View.GONE);
                tvApplyCard.setVisibility(View.GONE);
                tvClockExplain.setVisibility(View.GONE);
                tvUnClockExplain.setVisibility(View.GONE);

                // A start-punch record exists, so the row is shown. If a review status is present,
                // the apply button stays only while that status is not "审核通过" (approved).
                if (amWork != null) {
                    tvApplyCard.setVisibility(View.VISIBLE);
                    linearWorkClocked.setVisibility(View.VISIBLE);
                    tvWorkLocation.setVisibility(View.VISIBLE);
                    tvWorkClockTime.setVisibility(View.VISIBLE);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvClockExplain.setVisibility(View.VISIBLE);
                    if (amWork.getAskForCheckStatus() != null && !"".equals(amWork.getAskForCheckStatus())) {
                        tvClockExplain.setText("异常说明审核状态：" + amWork.getAskForCheckStatus());
                        if ("审核通过".equals(amWork.getAskForCheckStatus())) {
                            tvApplyCard.setVisibility(View.GONE);
                        } else {
                            tvApplyCard.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvClockExplain.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(amWork.getCheckInAddressName())) {
                        tvWorkLocation.setText(amWork.getCheckInAddressName());
                    } else {
                        tvWorkLocation.setVisibility(View.GONE);
                    }

                    if (amWork.getCheckInTime() != null) {
                        tvWorkClockTime.setText("打卡时间 " + DateUtils2.format(amWork.getCheckInTime(), "HH:mm"));
                    } else {
                        tvWorkClockTime.setVisibility(View.GONE);
                    }
                    // State "0" (normal) and "5" (missing) both hide the apply button and the
                    // review text. Normal gets the shape_clock_right background and every other
                    // state gets shape_corner_ffb401. A null state shows an empty label.
                    if (amWork.getCheckInState() != null) {
                        switch (amWork.getCheckInState()) {
                            case "0":
                                tvStatus.setText("正常");
                                tvApplyCard.setVisibility(View.GONE);
                                tvClockExplain.setVisibility(View.GONE);
                                tvStatus.setBackgroundResource(R.drawable.shape_clock_right);
                                break;
                            case "1":
                                tvStatus.setText("迟到");
                                tvStatus.setBackgroundResource(R.drawable.shape_corner_ffb401);
                                break;
                            case "2":
                                tvStatus.setText("早退");
                                tvStatus.setBackgroundResource(R.drawable.shape_corner_ffb401);
                                break;
                            case "3":
                                tvStatus.setText("迟到超时");
                                tvStatus.setBackgroundResource(R.drawable.shape_corner_ffb401);
                                break;
                            case "4":
                                tvStatus.setText("早退超时");
                                tvStatus.setBackgroundResource(R.drawable.shape_corner_ffb401);
                                break;
                            case "5":
                                tvStatus.setText("缺卡");
                                tvStatus.setBackgroundResource(R.drawable.shape_corner_ffb401);
                                tvClockExplain.setVisibility(View.GONE);
                                tvApplyCard.setVisibility(View.GONE);
                                break;
                            case "6":
                                tvStatus.setText("考勤范围外");
                                tvStatus.setBackgroundResource(R.drawable.shape_corner_ffb401);
                                break;
                        }
                    } else {
                        tvStatus.setText("");
                        tvStatus.setBackgroundResource(R.drawable.shape_corner_ffb401);
                    }

                } else {
                    // No start record: for days before today only the apply button is shown. For
                    // today or later days the row stays fully hidden, as set above.
                    if (selectedYmd < todayYmd) {
                        tvApplyCard.setVisibility(View.VISIBLE);
                        tvWorkLocation.setVisibility(View.GONE);
                        tvWorkClockTime.setVisibility(View.GONE);
                        tvStatus.setVisibility(View.GONE);
                        tvClockExplain.setVisibility(View.GONE);
                    }
                }

                // Mirrors the start row for the end punch, using pmWork and the "un"-prefixed
                // views, with the same approved, normal and missing rules.
                if (pmWork != null) {
                    tvUnapplyCard.setVisibility(View.VISIBLE);
                    tvUnworkLocation.setVisibility(View.VISIBLE);
                    linearUnworkClocked.setVisibility(View.VISIBLE);
                    tvUnstatus.setVisibility(View.VISIBLE);
                    tvUnworkClockTime.setVisibility(View.VISIBLE);
                    tvUnClockExplain.setVisibility(View.VISIBLE);
                    if (pmWork.getAskForCheckStatus() != null && !"".equals(pmWork.getAskForCheckStatus())) {
                        tvUnClockExplain.setText("异常说明审核状态：" + pmWork.getAskForCheckStatus());
                        if ("审核通过".equals(pmWork.getAskForCheckStatus())) {
                            tvUnapplyCard.setVisibility(View.GONE);
                        } else {
                            tvUnapplyCard.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvUnClockExplain.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(pmWork.getCheckInAddressName())) {
                        tvUnworkLocation.setText(pmWork.getCheckInAddressName());
                    } else {
                        tvUnworkLocation.setVisibility(View.GONE);
                    }
                    if (pmWork.getCheckInTime() != null) {
                        tvUnworkClockTime.setText("打卡时间 " + DateUtils2.format(pmWork.getCheckInTime(), "HH:mm"));
                    } else {
                        tvUnworkClockTime.setVisibility(View.GONE);
                    }
                    if (pmWork.getCheckInState() != null) {
                        switch (pmWork.getCheckInState()) {
                            case "0":
                                tvUnstatus.setText("正常");
                                tvUnapplyCard.setVisibility(View.GONE);
                                tvUnstatus.setBackgroundResource(R.drawable.shape_clock_right);
                                tvUnClockExplain.setVisibility(View.GONE);
                                break;
                            case "1":
                                tvUnstatus.setText("迟到");
                                tvUnstatus.setBackgroundResource(R.drawable.shape_corner_ffb401);
                                break;
                            case "2":
                                tvUnstatus.setText("早退");
                                tvUnstatus.setBackgroundResource(R.drawable.shape_corner_ffb401);
                                break;
                            case "3":
                                tvUnstatus.setText("迟到超时");
                                tvUnstatus.setBackgroundResource(R.drawable.shape_corner_ffb401);
                                break;
                            case "4":
                                tvUnstatus.setText("早退超时");
                                tvUnstatus.setBackgroundResource(R.drawable.shape_corner_ffb401);
                                break;
                            case "5":
                                tvUnstatus.setText("缺卡");
                                tvUnstatus.setBackgroundResource(R.drawable.shape_corner_ffb401);
                                tvUnapplyCard.setVisibility(View.GONE);
                                tvUnClockExplain.setVisibility(View.GONE);
                                break;
                            case "6":
                                tvUnstatus.setText("考勤范围外");
                                tvUnstatus.setBackgroundResource(R.drawable.shape_corner_ffb401);
                                break;
                        }
                    } else {
                        tvUnstatus.setText("");
                        tvUnstatus.setBackgroundResource(R.drawable.shape_corner_ffb401);
                    }
                } else {
                    // No end record on a past day: only the end apply button is shown.
                    if (selectedYmd < todayYmd) {
                        tvUnapplyCard.setVisibility(View.VISIBLE);
                        tvUnworkLocation.setVisibility(View.GONE);
                        tvUnworkClockTime.setVisibility(View.GONE);
                        tvUnstatus.setVisibility(View.GONE);
                        tvUnClockExplain.setVisibility(View.GONE);
                    }
                }
                // After the 25th of the current month, corrections are limited to the current and
                // previous month. In the same year, if today is month 8 and the selected month is
                // 6, then 6 is not 8−1, so both buttons are hidden. Selecting month 7 keeps them.
                // If the years differ, nothing is hidden.
                if (today.get(Calendar.DAY_OF_MONTH) > 25) {
                    int selectMonth = selectedCalendar.get(Calendar.MONTH) + 1;
                    int currentMonth = today.get(Calendar.MONTH) + 1;
                    // Year and month are concatenated without zero padding, so month 3 in year Y
                    // becomes the integer "Y3".
                    int selectYearAndMonth = Integer.parseInt(selectedCalendar.get(Calendar.YEAR) + "" + selectMonth);
                    int currentYearAndMonth = Integer.parseInt(today.get(Calendar.YEAR) + "" + currentMonth);
                    if (selectYearAndMonth != currentYearAndMonth && today.get(Calendar.YEAR) == selectedCalendar.get(Calendar.YEAR)) {
                        currentMonth--;
                        if (selectMonth != currentMonth) {
                            tvApplyCard.setVisibility(View.GONE);
                            tvUnapplyCard.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                llClockShang.setVisibility(View.GONE);
                llClockXia.setVisibility(View.GONE);
            }

            // The duty section is built only when a duty schedule exists. Its records and labels
            // follow the same code-to-label mapping as the regular shift.
            if (null != signWorkTime) {
                signAmWork = dataBean.getQianDaoAmWork();
                signPmWork = dataBean.getQianDaoPmWork();

                linearComm.setVisibility(View.VISIBLE);
                llSignShang.setVisibility(View.VISIBLE);
                llUnSignXia.setVisibility(View.VISIBLE);

                if (signAmWork != null && signAmWork.getCheckInState() != null) {
                    switch (signAmWork.getCheckInState()) {
                        case "0":
                            signAmStatus = "正常";
                            break;
                        case "1":
                            signAmStatus = "迟到";
                            break;
                        case "2":
                            signAmStatus = "早退";
                            break;
                        case "3":
                            signAmStatus = "迟到超时";
                            break;
                        case "4":
                            signAmStatus = "早退超时";
                            break;
                        case "5":
                            signAmStatus = "缺卡";
                            break;
                        case "6":
                            signAmStatus = "考勤范围外";
                            break;
                    }
                }
                if (signPmWork != null && signPmWork.getCheckInState() != null) {
                    switch (signPmWork.getCheckInState()) {
                        case "0":
                            signPmStatus = "正常";
                            break;
                        case "1":
                            signPmStatus = "迟到";
                            break;
                        case "2":
                            signPmStatus = "早退";
                            break;
                        case "3":
                            signPmStatus = "迟到超时";
                            break;
                        case "4":
                            signPmStatus = "早退超时";
                            break;
                        case "5":
                            signPmStatus = "缺卡";
                            break;
                        case "6":
                            signPmStatus = "考勤范围外";
                            break;
                    }
                }
                // The duty row titles carry the scheduled sign-in and sign-out times in
                // parentheses. Both clocked blocks and both explanation views start hidden before
                // the records are applied.
                tvSignTitleTime.setText("值班签到" + "(" + signWorkTime.getStartTime() + ")");
                tvUnSignTitleTime.setText("值班签退" + "(" + signWorkTime.getEndTime() + ")");
                llUnSignClock.setVisibility(View.GONE);
                llSignClock.setVisibility(View.GONE);
                tvSignExplain.setVisibility(View.GONE);
                tvUnSignExplain.setVisibility(View.GONE);

                //上班打卡
                if (signAmWork != null) {
                    llSignClock.setVisibility(View.VISIBLE);
                    tvApplySign.setVisibility(View.VISIBLE);
                    tvSignStatus.setVisibility(View.VISIBLE);

                    //打卡地址
                    if (!TextUtils.isEmpty(signAmWork.getCheckInAddressName())) {
                        tvSignLocation.setText(signAmWork.getCheckInAddressName());
                        tvSignLocation.setVisibility(View.VISIBLE);
                    } else {
                        tvSignLocation.setVisibility(View.GONE);
                    }

                    //打卡时间
                    if (!"".equals(signAmWork.getCheckInTime() + "")) {
                        tvSignTime.setText("签到时间 " + DateUtils2.format(signAmWork.getCheckInTime(), "HH:mm"));
                    } else {
                        tvSignTime.setVisibility(View.GONE);
                    }

                    //打卡状态
                    if (signAmWork.getCheckInState() != null) {
                        tvSignLocation.setVisibility(View.VISIBLE);
                        tvSignTime.setVisibility(View.VISIBLE);
                        tvSignExplain.setVisibility(View.VISIBLE);
                        if (signAmWork.getAskForCheckStatus() != null && !"".equals(signAmWork.getAskForCheckStatus())) {
                            tvSignExplain.setText("异常说明审核状态：" + signAmWork.getAskForCheckStatus());
                            if ("审核通过".equals(signAmWork.getAskForCheckStatus())) {
                                tvApplySign.setVisibility(View.GONE);
                            } else {
                                tvApplySign.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tvSignExplain.setVisibility(View.GONE);
                        }

                        switch (signAmWork.getCheckInState()) {

                            case "0":
                                tvSignStatus.setText("正常");
                                tvApplySign.setVisibility(View.GONE);
                                tvSignStatus.setBackgroundResource(R.drawable.shape_clock_right);
                                tvSignExplain.setVisibility(View.GONE);
                                break;
                            case "1":
                                tvSignStatus.setText("迟到");
                                tvSignStatus.setBackgroundResource(R.drawable.shape_corner_ffb401);
                                break;
                            case "2":
                                tvSignStatus.setText("早退");
                                tvSignStatus.setBackgroundResource(R.drawable.shape_corner_ffb401);
                                break;
                            case "3":
                                tvSignStatus.setText("迟到超时");
                                tvSignStatus.setBackgroundResource(R.drawable.shape_corner_ffb401);
                                break;
                            case "4":
                                tvSignStatus.setText("早退超时");
                                tvSignStatus.setBackgroundResource(R.drawable.shape_corner_ffb401);
                                break;
                            // A missing duty sign-in hides its location, time, apply button and
                            // explanation, and keeps only the label.
                            case "5":
                                tvSignStatus.setText("缺卡");
                                tvSignLocation.setVisibility(View.GONE);
                                tvSignTime.setVisibility(View.GONE);
                                tvApplySign.setVisibility(View.GONE);
                                tvSignExplain.setVisibility(View.GONE);
                                tvSignStatus.setBackgroundResource(R.drawable.shape_corner_ffb401);
                                break;
                            case "6":
                                tvSignStatus.setText("考勤范围外");
                                tvSignStatus.setBackgroundResource(R.drawable.shape_corner_ffb401);
                                break;
                        }
                    }

                } else {

                    //不是当天设置上班打卡视图
                    if (selectedYmd < todayYmd) {
                        tvApplySign.setVisibility(View.VISIBLE);
                        tvSignLocation.setVisibility(View.GONE);
                        tvSignTime.setVisibility(View.GONE);
                        tvSignStatus.setVisibility(View.GONE);
                        tvSignExplain.setVisibility(View.GONE);
                    }
                }

                //下班打卡
                if (signPmWork != null) {
                    llUnSignClock.setVisibility(View.VISIBLE);
                    tvApplyUnSign.setVisibility(View.VISIBLE);

                    //打卡地址
                    if (!TextUtils.isEmpty(signPmWork.getCheckInAddressName())) {
                        tvUnSignLocation.setText(signPmWork.getCheckInAddressName());
                        tvUnSignLocation.setVisibility(View.VISIBLE);
                    } else {
                        tvUnSignLocation.setVisibility(View.GONE);
                    }

                    //打卡时间
                    if (!"".equals(signPmWork.getCheckInTime() + "")) {
                        tvUnSignTime.setText("签退时间 " + DateUtils2.format(signPmWork.getCheckInTime(), "HH:mm"));
                    } else {
                        tvUnSignTime.setVisibility(View.GONE);
                    }

                    //打卡状态
                    if (signPmWork.getCheckInState() != null) {
                        tvUnSignLocation.setVisibility(View.VISIBLE);
                        tvUnSignTime.setVisibility(View.VISIBLE);
                        tvUnSignExplain.setVisibility(View.VISIBLE);
                        if (signPmWork.getAskForCheckStatus() != null && !"".equals(signPmWork.getAskForCheckStatus())) {
                            tvUnSignExplain.setText("异常说明审核状态：" + signPmWork.getAskForCheckStatus());
                            if ("审核通过".equals(signPmWork.getAskForCheckStatus())) {
                                tvApplyUnSign.setVisibility(View.GONE);
                            } else {
                                tvApplyUnSign.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tvUnSignExplain.setVisibility(View.GONE);
                        }

                        switch (signPmWork.getCheckInState()) {

                            case "0":
                                tvUnSignStatus.setText("正常");
                                tvApplyUnSign.setVisibility(View.GONE);
                                tvUnSignStatus.setBackgroundResource(R.drawable.shape_clock_right);
                                tvUnSignExplain.setVisibility(View.GONE);
                                break;
                            case "1":
                                tvUnSignStatus.setText("迟到");
                                tvUnSignStatus.setBackgroundResource(R.drawable.shape_corner_ffb401);
                                break;
                            case "2":
                                tvUnSignStatus.setText("早退");
                                tvUnSignStatus.setBackgroundResource(R.drawable.shape_corner_ffb401);
                                break;
                            case "3":
                                tvUnSignStatus.setText("迟到超时");
                                tvUnSignStatus.setBackgroundResource(R.drawable.shape_corner_ffb401);
                                break;
                            case "4":
                                tvUnSignStatus.setText("早退超时");
                                tvUnSignStatus.setBackgroundResource(R.drawable.shape_corner_ffb401);
                                break;
                            case "5":
                                tvUnSignStatus.setText("缺卡");
                                tvUnSignLocation.setVisibility(View.GONE);
                                tvUnSignTime.setVisibility(View.GONE);
                                tvApplyUnSign.setVisibility(View.GONE);
                                tvUnSignExplain.setVisibility(View.GONE);
                                tvUnSignStatus.setBackgroundResource(R.drawable.shape_corner_ffb401);
                                break;
                            case "6":
                                tvUnSignStatus.setText("考勤范围外");
                                tvUnSignStatus.setBackgroundResource(R.drawable.shape_corner_ffb401);
                                break;
                        }
                    }

                } else {
                    //不是当天设置下班打卡视图
                    if (selectedYmd < todayYmd) {
                        llUnSignClock.setVisibility(View.GONE);
                        tvUnSignExplain.setVisibility(View.GONE);
                    }
                }

                //判断当月最后补卡时间
                if (today != null && today.get(Calendar.DAY_OF_MONTH) > 25) {
                    int selectMonth = selectedCalendar.get(Calendar.MONTH) + 1;
                    int currentMonth = today.get(Calendar.MONTH) + 1;
                    int selectYearAndMonth = Integer.parseInt(selectedCalendar.get(Calendar.YEAR) + "" + selectMonth);
                    int currentYearAndMonth = Integer.parseInt(today.get(Calendar.YEAR) + "" + currentMonth);
                    if (selectYearAndMonth != currentYearAndMonth && today.get(Calendar.YEAR) == selectedCalendar.get(Calendar.YEAR)) {
                        if (selectMonth != currentMonth - 1) {
                            tvApplySign.setVisibility(View.GONE);
                            tvApplyUnSign.setVisibility(View.GONE);
                        }
                    }
                }

            } else {
                llSignShang.setVisibility(View.GONE);
                llUnSignXia.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Duty-side counterparts of amCheckStatus/pmCheckStatus and of the regular records. They are
     * assigned in renderAttendance and read by onClick for the sign and unsign buttons.
     */
    private String signAmStatus = "";
    private String signPmStatus = "";
    private ClockCalanderNewData.DataBean.QianDaoWorkTimeBean signWorkTime;
    private ClockCalanderNewData.DataBean.QianDaoAmWorkBean signAmWork;
    private ClockCalanderNewData.DataBean.QianDaoPmWorkBean signPmWork;

    /**
     * Cancels the OkGo requests tagged with this activity, so a response arriving after the screen
     * closes is not delivered to the callback.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}
