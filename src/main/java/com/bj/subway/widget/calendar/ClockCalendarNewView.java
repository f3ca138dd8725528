/*
 * Fills the shared 42-cell month grid for one month, marking each day that has a clock-in entry
 * with a state dot. setMonthData blanks every cell, writes the days through findDayView, which
 * maps a date to its cell tag, and then reapplies the remembered selection. setSelectedDate marks
 * a day only when it lies in the month last passed to setMonthData. Day and arrow taps are only
 * reported to the CalendarListener, which must be set before any tap.
 */
package com.bj.subway.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.ClockCalanderNewData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Month grid of the clock-in calendar: each day with a clock-in record gets a dot coloured by its
 * state (green normal, red missing, yellow any other fault). The month header with its arrows can
 * be hidden when the screen picks the month itself.
 */
public class ClockCalendarNewView extends LinearLayout {
    /**
     * Each tag gets a number appended: 1 to 7 for weekday headers and 1 to 42 for day cells.
     */
    private static final String DAY_OF_WEEK_TAG = "dayOfWeek";
    private static final String DAY_OF_MONTH_TEXT_TAG = "dayOfMonthText";
    private static final String GOOD_OF_MONTH_TEXT_TAG = "goodOfMonthText";
    private static final String DAY_OF_MONTH_POINT_OUT_TAG = "dayOfMonthPointOut";
    private static final String DAY_OF_MONTH_CONTAINER_TAG = "dayOfMonthContainer";
    private final String[] weekDayNames = {"日", "一", "二", "三", "四", "五", "六"};
    private View calendarView;
    /**
     * The header row with the month title and arrows, toggled by setChangeTiemVisible.
     */
    private View changeTimeView;
    private TextView dateTitleView;
    private CalendarListener listener;
    private Calendar currentCalendar;
    private Date selectedDate;

    public ClockCalendarNewView(Context context) {
        super(context);
        inflateLayout();
    }

    public ClockCalendarNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            inflateLayout();
        }
    }

    private void inflateLayout() {
        calendarView = LayoutInflater.from(getContext()).inflate(R.layout.roboto_calendar_picker_layout, this, true);
        changeTimeView = calendarView.findViewById(R.id.ll_change_time);
        dateTitleView = (TextView) calendarView.findViewById(R.id.dateTitle);
        calendarView.findViewById(R.id.leftButton).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPrevMonth();
            }
        });
        calendarView.findViewById(R.id.rightButton).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onNextMonth();
            }
        });
        // Starts on the current month with no entries.
        setMonthData(Calendar.getInstance(), null, false);
    }

    public void setRobotoCalendarListener(CalendarListener listener) {
        this.listener = listener;
    }

    public void setChangeTiemVisible(boolean visible) {
        changeTimeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the month of cal with a state dot on each listed day.
     *
     * @param clearSelection true forgets the selected day before drawing
     */
    public void setMonthData(Calendar cal, List<ClockCalanderNewData.DataBean.MonthCalendarBean> monthList,
                             boolean clearSelection) {
        currentCalendar = cal;
        if (clearSelection) {
            // Dropping the selection here keeps it from being reapplied at the end of this method.
            selectedDate = null;
        }
        dateTitleView.setText(new SimpleDateFormat("yyyy年MM月", Locale.getDefault()).format(cal.getTime()));
        // 0-based first weekday chooses which name each header shows; with Sunday first, header 1
        // shows weekDayNames[0].
        int firstDay = cal.getFirstDayOfWeek() - 1;
        for (int i = 1; i <= 7; i++) {
            ((TextView) calendarView.findViewWithTag(DAY_OF_WEEK_TAG + i)).setText(weekDayNames[(firstDay + i - 1) % 7]);
        }
        // Blanks all six weeks: day text invisible, the shift text and dot gone, square sizing
        // kept and taps removed.
        for (int i = 1; i < 43; i++) {
            View dateContainer = calendarView.findViewWithTag(DAY_OF_MONTH_CONTAINER_TAG + i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dateContainer.getLayoutParams();
            params.height = params.width;
            dateContainer.setLayoutParams(params);
            dateContainer.setBackgroundResource(android.R.color.transparent);
            dateContainer.setOnClickListener(null);
            TextView dayText = (TextView) calendarView.findViewWithTag(DAY_OF_MONTH_TEXT_TAG + i);
            dayText.setVisibility(View.INVISIBLE);
            dayText.setTextColor(getResources().getColor(R.color.color_323232));
            calendarView.findViewWithTag(GOOD_OF_MONTH_TEXT_TAG + i).setVisibility(View.GONE);
            calendarView.findViewWithTag(DAY_OF_MONTH_POINT_OUT_TAG + i).setVisibility(View.GONE);
        }

        Calendar day = Calendar.getInstance();
        // One copy of cal is moved through the month, leaving the caller's calendar untouched.
        day.setTime(cal.getTime());
        // Day-only format, so entries match by calendar day whatever their time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        int maxDay = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= maxDay; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            // Cell number is the month's first-day offset plus the day; offset 2 and day 1 give
            // cell 3.
            View dateContainer = findDayView(DAY_OF_MONTH_CONTAINER_TAG, day);
            TextView dayText = (TextView) findDayView(DAY_OF_MONTH_TEXT_TAG, day);
            View pointOut = findDayView(DAY_OF_MONTH_POINT_OUT_TAG, day);
            dayText.setVisibility(View.VISIBLE);
            dayText.setText(d < 10 ? "0" + d : String.valueOf(d));
            dateContainer.setOnClickListener(dayClickListener);
            String formatDate = dateFormat.format(day.getTime());
            if (monthList != null) {
                for (ClockCalanderNewData.DataBean.MonthCalendarBean item : monthList) {
                    // Entries without a state get no dot; only the first entry for a day is used.
                    if (item.getCheckInState() != null && formatDate.equals(dateFormat.format(item.getDate()))) {
                        pointOut.setBackgroundResource(stateDot(item.getCheckInState()));
                        pointOut.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        }
        View cell36 = calendarView.findViewWithTag(DAY_OF_MONTH_TEXT_TAG + "36");
        // The sixth week row is hidden when cell 36 holds no day.
        calendarView.findViewWithTag("weekRow6").setVisibility(
                cell36.getVisibility() == View.INVISIBLE ? View.GONE : View.VISIBLE);
        // Cell backgrounds were all reset above, so the highlight is redrawn last; setSelectedDate
        // skips it if the day is not in this month.
        if (selectedDate != null) {
            setSelectedDate(selectedDate);
        }
    }

    /**
     * Any other non-null state, including unknown codes, falls through to the third drawable.
     */
    private static int stateDot(String checkInState) {
        if ("0".equals(checkInState)) {
            return R.drawable.shape_circle_3fc355;
        }
        if ("5".equals(checkInState)) {
            return R.drawable.shape_circle_f66464;
        }
        return R.drawable.shape_circle_f0bb3d;
    }

    /**
     * Marks the day with the filled circle, and today with a ring while the shown month is the
     * current one. Only days of the shown month can be marked.
     */
    public void setSelectedDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Dates outside the shown month are ignored and selectedDate stays as it was.
        if (calendar.get(Calendar.YEAR) != currentCalendar.get(Calendar.YEAR)
                || calendar.get(Calendar.MONTH) != currentCalendar.get(Calendar.MONTH)) {
            return;
        }
        if (selectedDate != null) {
            Calendar old = Calendar.getInstance();
            old.setTime(selectedDate);
            // The old cell is cleared only when it is in the same month, because findDayView
            // computes the cell from the date's own month layout.
            if (old.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                    && old.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
                findDayView(DAY_OF_MONTH_CONTAINER_TAG, old).setBackgroundResource(android.R.color.transparent);
                ((TextView) findDayView(DAY_OF_MONTH_TEXT_TAG, old)).setTextColor(getResources().getColor(R.color.color_323232));
            }
        }
        selectedDate = date;
        Calendar today = Calendar.getInstance();
        if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
            // The ring is drawn before the fill, so when today is the selected day the filled
            // circle replaces it.
            findDayView(DAY_OF_MONTH_CONTAINER_TAG, today).setBackgroundResource(R.drawable.shape_cicle_004ea2_empty);
        }
        findDayView(DAY_OF_MONTH_CONTAINER_TAG, calendar).setBackgroundResource(R.drawable.shape_circle_004ea2);
        ((TextView) findDayView(DAY_OF_MONTH_TEXT_TAG, calendar)).setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * The 0-based column of day 1 of cal's month in a week that starts on the locale's first day.
     */
    private int getFirstDayOffset(Calendar cal) {
        Calendar dayOne = Calendar.getInstance();
        dayOne.setTime(cal.getTime());
        dayOne.set(Calendar.DAY_OF_MONTH, 1);
        return (dayOne.get(Calendar.DAY_OF_WEEK) - dayOne.getFirstDayOfWeek() + 7) % 7;
    }

    private View findDayView(String tag, Calendar cal) {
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
            // The day comes from the cell's two-digit text, so "07" gives 7.
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dayText.getText().toString()));
            // Only reports the date; the highlight changes when the listener calls
            // setSelectedDate.
            listener.onDateSelected(calendar.getTime());
        }
    };

    /**
     * Told of a tapped day and of taps on the month arrows.
     */
    public interface CalendarListener {
        void onDateSelected(Date date);

        void onPrevMonth();

        void onNextMonth();
    }
}
