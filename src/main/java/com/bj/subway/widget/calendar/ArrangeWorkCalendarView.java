/*
 * Fills a 42-cell month grid, inflated from a shared layout and addressed by view tags with a cell
 * number suffix, from a list of schedule entries. showSchedule is the entry point: it sets the
 * title and weekday header, blanks every cell, then writes day numbers and matching entries into
 * cells from the month's first weekday onward. selectDate moves the highlight and remembers the
 * date in selectedDate, which renderSchedule reapplies when that day has an entry unless told to
 * clear it. Taps on days and arrows are only passed to the CalendarListener, which must be set
 * before any tap.
 */
package com.bj.subway.widget.calendar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj.subway.R;
import com.bj.subway.bean.MySchedualData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Month grid of the schedule screens: each day shows its shift name and a dot when it has a watch
 * class. The same calendar as ArrangeWorkCalendarView1, for the month list of MySchedualData.
 */
public class ArrangeWorkCalendarView extends LinearLayout {
    /**
     * Each tag gets a number appended: 1 to 7 for weekday headers and 1 to 42 for day cells, and
     * the layout must carry every one of them.
     */
    private static final String DAY_OF_WEEK_TAG = "dayOfWeek";
    private static final String DAY_OF_MONTH_TEXT_TAG = "dayOfMonthText";
    private static final String GOOD_OF_MONTH_TEXT_TAG = "goodOfMonthText";
    private static final String DAY_OF_MONTH_POINT_OUT_TAG = "dayOfMonthPointOut";
    private static final String DAY_OF_MONTH_CONTAINER_TAG = "dayOfMonthContainer";
    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, so Sunday is at 0.
     */
    private final String[] weekDayNames = {"日", "一", "二", "三", "四", "五", "六"};
    private DirectionButton leftButton;
    private DirectionButton rightButton;
    private TextView dateTitleView;
    private TextView selectedTextView;
    private View calendarView;
    private CalendarListener listener;
    private Calendar currentCalendar;
    private Date selectedDate;
    private Context context;

    public ArrangeWorkCalendarView(Context context) {
        super(context);
        this.context = context;
        inflateLayout();
    }

    public ArrangeWorkCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (!isInEditMode()) {
            inflateLayout();
        }
    }

    private void inflateLayout() {
        calendarView = LayoutInflater.from(context).inflate(R.layout.roboto_calendar_picker_layout, this, true);
        leftButton = (DirectionButton) calendarView.findViewById(R.id.leftButton);
        rightButton = (DirectionButton) calendarView.findViewById(R.id.rightButton);
        dateTitleView = (TextView) calendarView.findViewById(R.id.dateTitle);
        selectedTextView = (TextView) calendarView.findViewById(R.id.tv_select_text);
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener does the month change itself; this view only reports the tap.
                listener.onPreviousMonth();
            }
        });
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onNextMonth();
            }
        });
        // Starts on the current month with no entries and no selection cleared.
        showSchedule(Calendar.getInstance(), null, false);
    }

    public void setDateShow(String selectText) {
        selectedTextView.setText(selectText);
    }

    public DirectionButton getLeftButton() {
        return leftButton;
    }

    public DirectionButton getRightButton() {
        return rightButton;
    }

    public void setLeftButtonResources(int enableId, int disableId) {
        leftButton.setEnableResid(enableId);
        leftButton.setDisEnableResid(disableId);
    }

    public void setRightButtonResources(int enableId, int disableId) {
        rightButton.setEnableResid(enableId);
        rightButton.setDisEnableResid(disableId);
    }

    public void setRobotoCalendarListener(CalendarListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the month of cal with the shift of each listed day.
     *
     * @param clearSelection true forgets the selected day before drawing
     */
    public void showSchedule(Calendar cal, List<MySchedualData.DataBean.YueLiListBean> scheduleList,
                             boolean clearSelection) {
        currentCalendar = cal;
        dateTitleView.setText(new SimpleDateFormat("yyyy年MM月", Locale.getDefault()).format(cal.getTime()));
        // 0-based first weekday; with Monday first it is 1, so header 1 shows index 1 and header 7
        // shows (1 + 6) % 7 = 0.
        int firstDay = cal.getFirstDayOfWeek() - 1;
        for (int i = 1; i <= 7; i++) {
            ((TextView) calendarView.findViewWithTag(DAY_OF_WEEK_TAG + i)).setText(weekDayNames[(firstDay + i - 1) % 7]);
        }
        resetDayCells();
        renderSchedule(scheduleList, clearSelection);
    }

    private void resetDayCells() {
        // Cells 1 to 42 cover six weeks; every one is blanked before a month is drawn.
        for (int i = 1; i < 43; i++) {
            RelativeLayout dateContainer = (RelativeLayout) calendarView.findViewWithTag(DAY_OF_MONTH_CONTAINER_TAG + i);
            TextView dayText = (TextView) calendarView.findViewWithTag(DAY_OF_MONTH_TEXT_TAG + i);
            TextView goodText = (TextView) calendarView.findViewWithTag(GOOD_OF_MONTH_TEXT_TAG + i);
            View pointOut = calendarView.findViewWithTag(DAY_OF_MONTH_POINT_OUT_TAG + i);
            dayText.setVisibility(View.INVISIBLE);
            goodText.setVisibility(View.INVISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dateContainer.getLayoutParams();
            // Copies the layout width into the height so each cell is as tall as it is wide.
            params.height = params.width;
            dateContainer.setLayoutParams(params);
            pointOut.setVisibility(GONE);
            dayText.setBackgroundResource(android.R.color.transparent);
            dayText.setTextColor(getResources().getColor(R.color.color_323232));
            goodText.setTextColor(getResources().getColor(R.color.color_323232));
            dateContainer.setBackgroundResource(android.R.color.transparent);
            // Blank cells must not respond to taps; renderSchedule re-adds the listener only to
            // cells holding a day.
            dateContainer.setOnClickListener(null);
        }
    }

    private void renderSchedule(List<MySchedualData.DataBean.YueLiListBean> scheduleList, boolean clearSelection) {
        if (clearSelection) {
            selectedDate = null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentCalendar.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Cell of day 1: a month starting on Wednesday in a Sunday-first week has offset 3, so day
        // 1 goes in cell 4.
        int cell = getFirstDayOffset(calendar) + 1;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        for (int day = 1; day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); day++, cell++) {
            ViewGroup dateContainer = (ViewGroup) calendarView.findViewWithTag(DAY_OF_MONTH_CONTAINER_TAG + cell);
            TextView dayText = (TextView) calendarView.findViewWithTag(DAY_OF_MONTH_TEXT_TAG + cell);
            TextView goodText = (TextView) calendarView.findViewWithTag(GOOD_OF_MONTH_TEXT_TAG + cell);
            View pointOut = calendarView.findViewWithTag(DAY_OF_MONTH_POINT_OUT_TAG + cell);
            // Stops if the days run past the last tagged cell.
            if (dayText == null) {
                break;
            }
            dayText.setVisibility(View.VISIBLE);
            // Two-digit text, which dayClickListener parses back into the day number; "05" reads
            // as 5.
            dayText.setText(day < 10 ? "0" + day : String.valueOf(day));
            dateContainer.setClickable(true);
            dateContainer.setOnClickListener(dayClickListener);

            Calendar calendarItem = Calendar.getInstance();
            calendarItem.setTime(currentCalendar.getTime());
            calendarItem.set(Calendar.DAY_OF_MONTH, day);
            // Comparing formatted dates matches entries by calendar day whatever their time of
            // day.
            String formatDate = dateFormat.format(calendarItem.getTime());
            goodText.setVisibility(View.VISIBLE);
            goodText.setText("");
            if (scheduleList != null) {
                for (MySchedualData.DataBean.YueLiListBean item : scheduleList) {
                    // Linear search for each day; only the first entry for a day is used.
                    if (formatDate.equals(dateFormat.format(item.getDate()))) {
                        if (TextUtils.isEmpty(item.getShiftName())) {
                            goodText.setVisibility(View.INVISIBLE);
                        } else {
                            goodText.setText(item.getShiftName());
                        }
                        // The selection is only redrawn on a day that has an entry, because this
                        // check sits inside the match.
                        if (selectedDate != null && formatDate.equals(dateFormat.format(selectedDate))) {
                            selectDate(selectedDate);
                        }
                        // The dot appears only when the entry has a non-empty watch class name.
                        pointOut.setVisibility(TextUtils.isEmpty(item.getWatchClassName()) ? GONE : VISIBLE);
                        break;
                    }
                }
            }
        }
        View row6 = calendarView.findViewWithTag("weekRow6");
        View cell36 = calendarView.findViewWithTag(DAY_OF_MONTH_TEXT_TAG + "36");
        // The sixth week row is hidden when cell 36 holds no day; a 30-day month at offset 5 ends
        // in cell 35, at offset 6 it reaches cell 36.
        row6.setVisibility(cell36.getVisibility() == View.INVISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Marks the day with the filled circle, and today with a ring while the shown month is the
     * current one.
     */
    public void selectDate(Date dateToSelect) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateToSelect);
        // The old highlight is cleared first, so only one day is ever marked.
        resetDateCell(selectedDate);
        selectedDate = dateToSelect;
        Calendar today = Calendar.getInstance();
        // Compares the date being selected with today, not the month currently shown.
        if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
            // The ring is drawn before the fill, so when today is the selected day the filled
            // circle replaces it.
            findDayView(DAY_OF_MONTH_CONTAINER_TAG, today).setBackgroundResource(R.drawable.shape_cicle_004ea2_empty);
        }
        findDayView(DAY_OF_MONTH_CONTAINER_TAG, calendar).setBackgroundResource(R.drawable.shape_circle_004ea2);
        ((TextView) findDayView(DAY_OF_MONTH_TEXT_TAG, calendar)).setTextColor(getResources().getColor(R.color.white));
        ((TextView) findDayView(GOOD_OF_MONTH_TEXT_TAG, calendar)).setTextColor(getResources().getColor(R.color.white));
    }

    private void resetDateCell(Date date) {
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            findDayView(DAY_OF_MONTH_CONTAINER_TAG, calendar).setBackgroundResource(android.R.color.transparent);
            ((TextView) findDayView(DAY_OF_MONTH_TEXT_TAG, calendar)).setTextColor(getResources().getColor(R.color.color_323232));
            ((TextView) findDayView(GOOD_OF_MONTH_TEXT_TAG, calendar)).setTextColor(getResources().getColor(R.color.color_323232));
        }
    }

    /**
     * The 0-based column of day 1 of cal's month in a week that starts on the locale's first day.
     */
    private int getFirstDayOffset(Calendar cal) {
        // Works on a copy so the caller's calendar is not moved; day 1 on Sunday with Monday first
        // gives (1 - 2 + 7) % 7 = 6.
        Calendar dayOne = Calendar.getInstance();
        dayOne.setTime(cal.getTime());
        dayOne.set(Calendar.DAY_OF_MONTH, 1);
        return (dayOne.get(Calendar.DAY_OF_WEEK) - dayOne.getFirstDayOfWeek() + 7) % 7;
    }

    private View findDayView(String tag, Calendar cal) {
        // Cell number is offset plus day of month, matching renderSchedule; offset 3 and day 10
        // give cell 13.
        return calendarView.findViewWithTag(tag + (getFirstDayOffset(cal) + cal.get(Calendar.DAY_OF_MONTH)));
    }

    private final OnClickListener dayClickListener = new OnClickListener() {
        @Override
        public void onClick(View dayCell) {
            // Strips the container prefix from the tag to get the cell number, for example
            // "dayOfMonthContainer13" gives "13".
            String index = dayCell.getTag().toString().substring(DAY_OF_MONTH_CONTAINER_TAG.length());
            TextView dayText = (TextView) dayCell.findViewWithTag(DAY_OF_MONTH_TEXT_TAG + index);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentCalendar.getTime());
            // The day comes from the cell's text, so it depends on renderSchedule having written
            // it.
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dayText.getText().toString()));
            // Only reports the date; the cell is highlighted when the listener calls selectDate.
            listener.onDateSelected(calendar.getTime());
        }
    };

    /**
     * Told of a tapped day and of taps on the month arrows.
     */
    public interface CalendarListener {
        void onDateSelected(Date date);

        void onPreviousMonth();

        void onNextMonth();
    }
}
