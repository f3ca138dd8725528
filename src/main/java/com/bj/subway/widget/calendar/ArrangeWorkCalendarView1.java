/*
 * Shows a month grid of 42 tagged day cells with each day's shift name, and lets the user page
 * months and pick a day. A caller passes a Calendar to showSchedule or showCrewSchedule, which
 * store it as the displayed month, redraw the title and weekday header, clear every cell and then
 * fill the days from the given list. refreshMonth picks one of the two paths from a stored
 * department type. Cells are found by a tag prefix plus a 1-based index, and both the render loops
 * and getDayIndex turn a date into that index from the weekday of the month's first day. Taps and
 * month buttons only report to the CalendarListener; the grid changes only when the caller renders
 * again, and selectDate draws the selection highlight.
 */
package com.bj.subway.widget.calendar;

import android.annotation.SuppressLint;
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
import com.bj.subway.bean.CrewSchedualData1;
import com.bj.subway.bean.beannew.MySchedualData1;
import com.bj.subway.utils.AppPrefs;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ArrangeWorkCalendarView1 extends LinearLayout {
    /**
     * Views in the inflated layout carry these prefixes followed by an index: 1 to 7 for weekday
     * headers and 1 to 42 for day cells, as in dayOfMonthText36.
     */
    private static final String DAY_OF_WEEK_TAG = "dayOfWeek";
    private static final String DAY_OF_MONTH_TEXT_TAG = "dayOfMonthText";
    private static final String GOOD_OF_MONTH_TEXT_TAG = "goodOfMonthText";
    private static final String DAY_OF_MONTH_POINT_OUT_TAG = "dayOfMonthPointOut";
    private static final String DAY_OF_MONTH_CONTAINER_TAG = "dayOfMonthContainer";
    private static final String FIRST_UNDERLINE_VIEW_TAG = "firstUnderlineView";
    private static final String SECOND_UNDERLINE_VIEW_TAG = "secondUnderlineView";
    private DirectionButton leftButton;
    private DirectionButton rightButton;
    private TextView dateTitleView;
    private TextView selectedTextView;
    private View calendarView;
    /**
     * Must be set through setRobotoCalendarListener before a day cell or month button is tapped,
     * because every click handler calls it without a null check.
     */
    CalendarListener listener;

    /**
     * Set by markToday and cleared by renderCrewSchedule when asked; no drawing code in this class
     * reads it.
     */
    private Date highlightedDate;
    /**
     * Last date passed to selectDate; resetDateCell uses it to undo the old highlight, and the
     * render methods use it to redraw the selection after the cells are reset.
     */
    private Date selectedDate;
    private Locale locale;
    /**
     * Index 0 is the Sunday label; updateWeekDays rotates through this array according to the
     * locale's first day of the week.
     */
    private String[] weekDayNames = {"日", "一", "二", "三", "四", "五", "六"};
    private Context context;

    public ArrangeWorkCalendarView1(Context context) {
        super(context);
        this.context = context;
        inflateLayout();
    }

    public ArrangeWorkCalendarView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // In the layout editor nothing is inflated, so bindViews never runs and the view fields
        // stay null.
        if (!isInEditMode()) {
            readAttributes(context, attrs);
            inflateLayout();
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        context.obtainStyledAttributes(attrs, R.styleable.ArrangeWorkCalendarView, 0, 0).recycle();
    }

    /**
     * Attaches the layout to this view and binds views and listeners before initCalendar, because
     * the first render reads the bound views; that render shows the current month with no schedule
     * data.
     */
    public View inflateLayout() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        calendarView = inflater.inflate(R.layout.roboto_calendar_picker_layout, this,
                true);
        bindViews(calendarView);
        bindClickListeners();
        initCalendar();
        return calendarView;
    }

    private void bindViews(View view) {
        leftButton = (DirectionButton) view.findViewById(R.id.leftButton);
        rightButton = (DirectionButton) view.findViewById(R.id.rightButton);
        dateTitleView = (TextView) view.findViewById(R.id.dateTitle);
        selectedTextView = (TextView) view.findViewById(R.id.tv_select_text);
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

    public void setLeftButtonResources(int enablId, int disEnablId) {
        leftButton.setEnableResid(enablId);
        leftButton.setDisEnableResid(disEnablId);
    }

    public void setRightButtonResources(int enablId, int disEnablId) {
        rightButton.setEnableResid(enablId);
        rightButton.setDisEnableResid(disEnablId);
    }

    private void bindClickListeners() {
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                listener.onPreviousMonth();
            }

        });
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                listener.onNextMonth();
            }

        });
    }

    private void initCalendar() {
        Calendar calendar = getCurrentCalendar();
        refreshMonth(calendar);
    }

    @SuppressLint("DefaultLocale")
    private void updateTitle() {
        // Reads currentCalendar, so it only works after showSchedule or showCrewSchedule has set
        // it; the output is the four-digit year and two-digit month with the pattern's literal
        // characters.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        String date = sdf.format(currentCalendar.getTime());
        dateTitleView.setText(date);
    }

    @SuppressLint("DefaultLocale")
    private void updateWeekDays() {
        for (int ii = 1; ii <= 7; ii++) {
            TextView dayOfWeek = (TextView) calendarView.findViewWithTag(DAY_OF_WEEK_TAG + ii);
            // With a Monday-first locale the shift is 1, so header 1 gets weekDayNames[1] and
            // header 7 gets weekDayNames[(6 + 1) % 7], which is the Sunday label at index 0.
            int shift = Calendar.getInstance(locale).getFirstDayOfWeek() != Calendar.SUNDAY ? 1 : 0;
            dayOfWeek.setText(weekDayNames[(ii - 1 + shift) % 7]);
        }
    }

    @SuppressLint("DefaultLocale")
    @SuppressWarnings("unused")
    private String getWeekDayLabel(String name, int index) {
        String dayOfWeekLabel;
        if (index == 4 && locale.getCountry().equals("ES")) {
            dayOfWeekLabel = "X";
        } else {
            dayOfWeekLabel = name.substring(0, 1).toUpperCase();
        }
        return dayOfWeekLabel;
    }

    private void resetDayCells() {
        // Walks all 42 cells so that days left over from a longer month are hidden before the new
        // month is drawn.
        for (int ii = 1; ii < 43; ii++) {
            RelativeLayout dateContainer =
                    (RelativeLayout) calendarView.findViewWithTag(DAY_OF_MONTH_CONTAINER_TAG + ii);
            TextView dayOfMonthTextView =
                    (TextView) calendarView.findViewWithTag(DAY_OF_MONTH_TEXT_TAG + ii);
            TextView goodOfMonthTextView =
                    (TextView) calendarView.findViewWithTag(GOOD_OF_MONTH_TEXT_TAG + ii);
            View pointOut =
                    (View) calendarView.findViewWithTag(DAY_OF_MONTH_POINT_OUT_TAG + ii);
            // 设置隐藏
            dayOfMonthTextView.setVisibility(View.INVISIBLE);
            goodOfMonthTextView.setVisibility(View.INVISIBLE);

            // 设置日历高度
            LinearLayout.LayoutParams dateContainerParams
                    = (LinearLayout.LayoutParams) dateContainer.getLayoutParams();

            // Makes each cell as tall as its layout width, which gives square cells.
            dateContainerParams.height = dateContainerParams.width;
            dateContainer.setLayoutParams(dateContainerParams);
            pointOut.setVisibility(GONE);
            dayOfMonthTextView
                    .setBackgroundResource(android.R.color.transparent);
            dayOfMonthTextView
                    .setTextColor(getResources().getColor(R.color.color_323232));
            goodOfMonthTextView
                    .setTextColor(getResources().getColor(R.color.color_323232));
            dateContainer
                    .setBackgroundResource(android.R.color.transparent);

            // Cells outside the month keep no listener; the render loops re-attach
            // dayClickListener only to cells that hold a day.
            dateContainer.setOnClickListener(null);
        }
    }

    public void renderCrewSchedule(List<CrewSchedualData1.DataBean.ListBean> crewSchedualBeanList,
                                   boolean clearSelection) {
        // Here the flag clears highlightedDate, so selectedDate is kept and can be redrawn below.
        if (clearSelection) {
            highlightedDate = null;
        }
        Calendar calendar = Calendar.getInstance(locale);
        calendar.setTime(currentCalendar.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The first day's cell is its weekday column: with Sunday first, a month starting on
        // Wednesday (DAY_OF_WEEK 4) starts at cell 4; with Monday first, adjustWeekday turns 4
        // into 3.
        int dateOfMonth = adjustWeekday(calendar.get(Calendar.DAY_OF_WEEK), calendar);
        int day;
        for (day = 1; day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            ViewGroup dateContainer =
                    (ViewGroup) calendarView.findViewWithTag(DAY_OF_MONTH_CONTAINER_TAG + dateOfMonth);
            TextView dayOfMonthTextView =
                    (TextView) calendarView.findViewWithTag(DAY_OF_MONTH_TEXT_TAG + dateOfMonth);
            TextView goodOfMonthTextView =
                    (TextView) calendarView.findViewWithTag(GOOD_OF_MONTH_TEXT_TAG + dateOfMonth);
            View pointOut =
                    (View) calendarView.findViewWithTag(DAY_OF_MONTH_POINT_OUT_TAG + dateOfMonth);
            // Stops filling if no text view carries the computed tag.
            if (dayOfMonthTextView == null) {
                break;
            }
            // 显示
            dayOfMonthTextView.setVisibility(View.VISIBLE);
            // 设置日期
            if (day < 10) {
                // Days below 10 get a leading zero, such as "05"; dayClickListener parses this
                // text back into the day number.
                dayOfMonthTextView.setText("0" + String.valueOf(day));
            } else {
                dayOfMonthTextView.setText(String.valueOf(day));
            }
            // 使用日记为黑色字体
            dayOfMonthTextView.
                    setTextColor(getResources().getColor(R.color.color_323232));
            dateContainer.setClickable(true);

            // Builds the date of this cell in the displayed month, keeping the time of day from
            // currentCalendar.
            Calendar calendarItem = Calendar.getInstance();
            calendarItem.setTime(currentCalendar.getTime());
            calendarItem.set(Calendar.DAY_OF_MONTH, day);

            dateContainer.setOnClickListener(dayClickListener);

            // 按照日期比对仅仅显示班值类型，比如早早 中中  晚晚
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");

            // An entry matches only if its date string uses the same dotted form: four-digit year,
            // two-digit month and two-digit day.
            String calendatDate = dateFormat.format(calendarItem.getTime().getTime());

            goodOfMonthTextView.setVisibility(View.INVISIBLE);
            if (crewSchedualBeanList != null && crewSchedualBeanList.size() > 0) {
                // The first entry with this day's date wins; later entries for the same day are
                // ignored because of the break.
                for (int i = 0; i < crewSchedualBeanList.size(); i++) {
                    long dutyDate = System.currentTimeMillis();
                    String date = crewSchedualBeanList.get(i).getDate();

                    if (calendatDate.equals(date)) {
                        // 班值类型
                        if (TextUtils.isEmpty(crewSchedualBeanList.get(i).getWoDeBanZhi())) {
                            goodOfMonthTextView.setVisibility(View.INVISIBLE);
                        } else {
                            goodOfMonthTextView.setVisibility(View.VISIBLE);
                            goodOfMonthTextView.setText(crewSchedualBeanList.get(i).getWoDeBanZhi());
                        }

                        // 设置日期
                        if (selectedDate != null && dateFormat.format(selectedDate).equals(
                                crewSchedualBeanList.get(i).getDate())) {
                            selectDate(selectedDate);
                        }
                        break;
                    }
                }
            } else {
                goodOfMonthTextView.setVisibility(View.INVISIBLE);
            }

            dateOfMonth++;
        }
        ViewGroup row6 =
                (ViewGroup) calendarView.findViewWithTag("weekRow6");
        TextView dayOfMonthTextView =
                (TextView) calendarView.findViewWithTag(DAY_OF_MONTH_TEXT_TAG + "36");
        // Cell 36 is the first cell of the sixth row, since rows hold cells 1 to 7, 8 to 14 and so
        // on. A 30-day month starting at cell 1 ends at cell 30, so cell 36 stays hidden and the
        // row is removed; a 31-day month starting at cell 6 reaches cell 36 and keeps the row.
        if (dayOfMonthTextView.getVisibility() == View.INVISIBLE) {
            row6.setVisibility(View.GONE);
        } else {
            row6.setVisibility(View.VISIBLE);
        }
    }

    public void renderSchedule(List<MySchedualData1.DataBean>
                                       mySchedualBeanList, boolean clearSelection) {
        if (clearSelection) {
            // Here the flag clears selectedDate, so no selection is redrawn in this pass.
            selectedDate = null;
        }
        Calendar calendar = Calendar.getInstance(locale);
        calendar.setTime(currentCalendar.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int dateOfMonth = adjustWeekday(calendar.get(Calendar.DAY_OF_WEEK), calendar);
        int day;
        for (day = 1; day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            ViewGroup dateContainer =
                    (ViewGroup) calendarView.findViewWithTag(DAY_OF_MONTH_CONTAINER_TAG + dateOfMonth);
            TextView dayOfMonthTextView =
                    (TextView) calendarView.findViewWithTag(DAY_OF_MONTH_TEXT_TAG + dateOfMonth);
            TextView goodOfMonthTextView =
                    (TextView) calendarView.findViewWithTag(GOOD_OF_MONTH_TEXT_TAG + dateOfMonth);
            View pointOut =
                    (View) calendarView.findViewWithTag(DAY_OF_MONTH_POINT_OUT_TAG + dateOfMonth);
            if (dayOfMonthTextView == null) {
                break;
            }
            // 显示
            dayOfMonthTextView.setVisibility(View.VISIBLE);
            // 设置日期
            if (day < 10) {
                dayOfMonthTextView.setText("0" + String.valueOf(day));
            } else {
                dayOfMonthTextView.setText(String.valueOf(day));
            }
            // 使用日记为黑色字体
            dayOfMonthTextView.
                    setTextColor(getResources().getColor(R.color.color_323232));
            dateContainer.setClickable(true);

            Calendar calendarItem = Calendar.getInstance();
            calendarItem.setTime(currentCalendar.getTime());
            calendarItem.set(Calendar.DAY_OF_MONTH, day);

            dateContainer.setOnClickListener(dayClickListener);

            // 按照日期比对仅仅显示班值类型，比如早早 中中  晚晚
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            // Entry dates are epoch milliseconds, so both sides are formatted to the day and any
            // time on the same local day matches.
            String formatDate = dateFormat.format(calendarItem.getTime().getTime());
            goodOfMonthTextView.setVisibility(View.INVISIBLE);
            if (mySchedualBeanList != null && mySchedualBeanList.size() > 0) {
                for (int i = 0; i < mySchedualBeanList.size(); i++) {
                    long date = mySchedualBeanList.get(i).getDate();
                    if (formatDate.equals(dateFormat.format(date))) {
                        // 班值类型
                        if (TextUtils.isEmpty(mySchedualBeanList.get(i).getShiftName())) {
                            goodOfMonthTextView.setVisibility(View.INVISIBLE);
                        } else {
                            goodOfMonthTextView.setVisibility(View.VISIBLE);
                            goodOfMonthTextView.setText(mySchedualBeanList.get(i).getShiftName());
                        }

                        // 设置日期
                        if (selectedDate != null && dateFormat.format(selectedDate).equals(
                                dateFormat.format(date))) {
                            selectDate(selectedDate);
                        }
                        // 如果上车和下车班值不为空 的话则显示跳点
                        if (!TextUtils.isEmpty(mySchedualBeanList.get(i).getWatchClassName())) {
                            pointOut.setVisibility(VISIBLE);
                        } else {
                            pointOut.setVisibility(GONE);
                        }
                        break;
                    }
                }
            }

            dateOfMonth++;
        }
        ViewGroup row6 =
                (ViewGroup) calendarView.findViewWithTag("weekRow6");
        TextView dayOfMonthTextView =
                (TextView) calendarView.findViewWithTag(DAY_OF_MONTH_TEXT_TAG + "36");
        if (dayOfMonthTextView.getVisibility() == View.INVISIBLE) {
            row6.setVisibility(View.GONE);
        } else {
            row6.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restores the transparent background and default text colours of the cell for the given date;
     * a null date does nothing, which covers the first selection.
     */
    private void resetDateCell(Date date) {
        if (date != null) {
            Calendar calendar = getCurrentCalendar();
            calendar.setTime(date);

            ViewGroup dateCell = getDayContainer(calendar);
            TextView dateCellText = getDayTextView(calendar);
            TextView goodCellText = getGoodTextView(calendar);
            dateCell.setBackgroundResource(android.R.color.transparent);
            dateCellText.setTextColor(getResources().getColor(R.color.color_323232));
            goodCellText.setTextColor(getResources().getColor(R.color.color_323232));
        }
    }

    private ViewGroup getDayContainer(Calendar cal) {
        return (ViewGroup) findDayView(DAY_OF_MONTH_CONTAINER_TAG, cal);
    }

    private TextView getDayTextView(Calendar cal) {
        return (TextView) findDayView(DAY_OF_MONTH_TEXT_TAG, cal);
    }

    private TextView getGoodTextView(Calendar cal) {
        return (TextView) findDayView(GOOD_OF_MONTH_TEXT_TAG, cal);
    }

    /**
     * Example: with Sunday first, the 10th of a month whose 1st falls on Wednesday has offset 3,
     * giving cell 13, the same cell the render loops reach by counting from cell 4.
     */
    private int getDayIndex(Calendar cal) {
        int offset = getFirstDayOffset(cal);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        return offset + day;
    }

    /**
     * Returns how many cells come before day 1 in the first row: with Sunday first, Sunday gives 0
     * and Saturday 6; otherwise Monday gives 0, Wednesday (4) gives 2 and Sunday gives 6.
     */
    private int getFirstDayOffset(Calendar cal) {
        Calendar dayOne = Calendar.getInstance();
        dayOne.setTime(cal.getTime());
        dayOne.set(Calendar.DAY_OF_MONTH, 1);
        int startDay = dayOne.getFirstDayOfWeek();
        int firstDayWeekPosition = dayOne.get(Calendar.DAY_OF_WEEK);

        if (startDay == Calendar.SUNDAY) {
            firstDayWeekPosition = firstDayWeekPosition - 1;
        } else if (firstDayWeekPosition == Calendar.SUNDAY) {
            firstDayWeekPosition = 6;
        } else {
            firstDayWeekPosition = firstDayWeekPosition - 2;
        }
        return firstDayWeekPosition;
    }

    /**
     * Turns Calendar's DAY_OF_WEEK (Sunday 1 to Saturday 7) into a 1-based column: unchanged when
     * weeks start on Sunday, otherwise Monday becomes 1 and Sunday becomes 7.
     */
    private int adjustWeekday(int weekday, Calendar cal) {
        if (cal.getFirstDayOfWeek() != Calendar.SUNDAY) {
            return weekday == 1 ? 7 : weekday - 1;
        } else {
            return weekday;
        }
    }

    private View findDayView(String tag, Calendar cal) {
        String tagName = tag + getDayIndex(cal);
        return calendarView.findViewWithTag(tagName);
    }

    private Calendar currentCalendar;

    /**
     * Returns a calendar set to now in the configured locale; callers overwrite its time with
     * setTime and use only its locale rules.
     */
    private Calendar getCurrentCalendar() {
        Locale locale = context.getResources().getConfiguration().locale;
        Calendar calendar = Calendar.getInstance(locale);
        return calendar;
    }

    @SuppressLint("DefaultLocale")
    public void refreshMonth(Calendar cal) {
        // A stored department type of "5" selects the crew layout of the data; both paths render
        // with a null list, so only day numbers appear until the caller renders again with data.
        String deptType = AppPrefs.getDeptType(context);
        if (("5").equals(deptType)) {
            showCrewSchedule(cal, null, false);
        } else {
            showSchedule(cal, null, false);
        }
    }

    /**
     * 行车显示数据
     *
     * @param cal                  日期
     * @param mySchedualBeanList   数据
     * @param clearSelectedDecorations false
     */
    @SuppressLint("DefaultLocale")
    public void showSchedule(Calendar cal, List<MySchedualData1.DataBean>
            mySchedualBeanList, boolean clearSelectedDecorations) {
        // The order matters: updateTitle needs currentCalendar, updateWeekDays needs locale, and
        // resetDayCells must clear the old month before renderSchedule fills the new one.
        currentCalendar = cal;
        locale = context.getResources().getConfiguration().locale;
        updateTitle();
        updateWeekDays();
        resetDayCells();
        renderSchedule(mySchedualBeanList, clearSelectedDecorations);
    }

    /**
     * 乘务显示数据
     *
     * @param cal                  日期
     * @param crewSchedualBeanList 数据
     * @param clearSelectedDecorations false
     */
    @SuppressLint("DefaultLocale")
    public void showCrewSchedule(Calendar cal, List<CrewSchedualData1.DataBean.ListBean>
            crewSchedualBeanList, boolean clearSelectedDecorations) {
        // Same sequence as showSchedule, ending in the crew-data renderer.
        currentCalendar = cal;
        locale = context.getResources().getConfiguration().locale;
        updateTitle();
        updateWeekDays();
        resetDayCells();
        renderCrewSchedule(crewSchedualBeanList, clearSelectedDecorations);
    }

    /**
     * Only recolours that day's number white; the next reset or selectDate call on that cell
     * restores the default colour.
     */
    public void markToday(Date markedDate) {
        if (markedDate != null) {
            highlightedDate = markedDate;
            Calendar calendar = getCurrentCalendar();
            calendar.setTime(markedDate);

            TextView dateCellText = getDayTextView(calendar);
            dateCellText.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    public void noOp() {
    }

    /**
     * The previous selection is cleared first, then the new date is stored, so only one cell shows
     * the filled highlight.
     */
    public void selectDate(Date dateToSelect) {

        Calendar calendar = getCurrentCalendar();
        calendar.setTime(dateToSelect);

        resetDateCell(selectedDate);
        setSelectedDate(dateToSelect);

        // Compares the selected date with today's year and month, not with the displayed month,
        // before drawing the ring around today's cell.
        if (calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) &&
                calendar.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH)) {

            // 设置普通身份今日的颜色
            ViewGroup dateCellCurrentDay = getDayContainer(Calendar.getInstance());
            dateCellCurrentDay.setBackgroundResource(R.drawable.shape_cicle_004ea2_empty);
        }

        ViewGroup dateCell = getDayContainer(calendar);
        TextView dateCellText = getDayTextView(calendar);
        TextView goodCellText = getGoodTextView(calendar);

        // Runs after the ring is drawn, so if the selected day is today its filled background
        // replaces the ring.
        dateCell.setBackgroundResource(R.drawable.shape_circle_004ea2);
        dateCellText.setTextColor(getResources().getColor(R.color.white));
        goodCellText.setTextColor(getResources().getColor(R.color.white));
    }

    private void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setRobotoCalendarListener(CalendarListener listener) {
        this.listener = listener;
    }

    private OnClickListener dayClickListener = new OnClickListener() {
        @Override
        public void onClick(View dayCell) {
            // 按格子的序号取出所点的日期
            String index = dayCell.getTag().toString().substring(DAY_OF_MONTH_CONTAINER_TAG.length());
            TextView dayOfMonthTextView =
                    (TextView) dayCell.findViewWithTag(DAY_OF_MONTH_TEXT_TAG + index);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentCalendar.getTime());
            // The shown day text is parsed back, so "05" gives 5, and set on a copy of the
            // displayed month before it is passed to the listener.
            calendar.set(Calendar.DAY_OF_MONTH,
                    Integer.parseInt(dayOfMonthTextView.getText().toString()));

            listener.onDateSelected(calendar.getTime());
        }
    };

    /**
     * Month buttons and day taps only notify through these callbacks; the view moves to another
     * month only when showSchedule or showCrewSchedule is called with a new Calendar, and it marks
     * a day only through selectDate.
     */
    public interface CalendarListener {
        void onDateSelected(Date date);

        void onPreviousMonth();

        void onNextMonth();
    }
}
