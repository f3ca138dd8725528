/*
 * Bottom sheet for picking a date with NumberPicker wheels. onCreate pins the window to the bottom
 * at full width and starts the year, month and day wheels at today. Changes on the year or month
 * wheel reset the day wheel's upper bound, and both buttons close the dialog, with only confirm
 * reporting to the listener.
 */
package com.bj.subway.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.bj.subway.R;

import java.util.Calendar;

/**
 * Bottom dialog with year, month and (optionally) day wheels, starting at today. Confirm reports
 * the date with a 1-based month and closes the dialog.
 */
public class DatePickerDialog extends Dialog implements View.OnClickListener, NumberPicker.OnValueChangeListener {
    /**
     * The year wheel covers this many years on either side of the current year: year Y gives Y -
     * 50 to Y + 50.
     */
    private static final int YEAR_SPAN = 50;

    /**
     * Only affects visibility; the day wheel is still set up and read when hidden.
     */
    private final boolean showDay;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private DatePickerListener listener;

    public DatePickerDialog(Activity activity) {
        // The one-argument form shows the day wheel.
        this(activity, true);
    }

    public DatePickerDialog(Activity activity, boolean showDay) {
        super(activity, R.style.dialogstyle);
        this.showDay = showDay;
    }

    public void setOnDateSelectedListener(DatePickerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_picker);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        Calendar today = Calendar.getInstance();
        yearPicker = (NumberPicker) findViewById(R.id.np_year);
        monthPicker = (NumberPicker) findViewById(R.id.np_month);
        dayPicker = (NumberPicker) findViewById(R.id.np_day);
        int year = today.get(Calendar.YEAR);
        setUp(yearPicker, year - YEAR_SPAN, year + YEAR_SPAN, year);
        // Calendar.MONTH is 0-based, so it is shifted by 1 to fill a wheel running 1 to 12.
        setUp(monthPicker, 1, 12, today.get(Calendar.MONTH) + 1);
        // The first bound is the length of the current month, so a 30-day month gives 1 to 30
        // until year or month changes.
        setUp(dayPicker, 1, today.getActualMaximum(Calendar.DAY_OF_MONTH), today.get(Calendar.DAY_OF_MONTH));
        yearPicker.setOnValueChangedListener(this);
        monthPicker.setOnValueChangedListener(this);
        // The hidden wheel keeps today's day, and that value is still passed to onDateSet.
        dayPicker.setVisibility(showDay ? View.VISIBLE : View.GONE);

        findViewById(R.id.tv_date_cancel).setOnClickListener(this);
        findViewById(R.id.tv_date_sure).setOnClickListener(this);
    }

    private static void setUp(NumberPicker picker, int min, int max, int value) {
        // Blocking descendant focus keeps the wheel's inner text field from taking focus, so
        // values change only by scrolling.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
    }

    /**
     * Keeps the day wheel within the length of the chosen month.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        Calendar month = Calendar.getInstance();
        // Clearing first drops the current time fields, so the calendar holds exactly the chosen
        // year and month on day 1.
        month.clear();
        // The wheel month is 1-based and Calendar's is 0-based, so February on the wheel (2)
        // becomes 1 here.
        month.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        // For February this gives 29 in a leap year and 28 otherwise; NumberPicker lowers the
        // current day if it lies above the new maximum, so 31 becomes 28.
        dayPicker.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onClick(View v) {
        // Cancel and a missing listener both fall through to dismiss only.
        if (v.getId() == R.id.tv_date_sure && listener != null) {
            listener.onDateSet(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
        }
        dismiss();
    }

    /**
     * Told the picked date; month runs from 1 to 12.
     */
    public interface DatePickerListener {
        void onDateSet(int year, int month, int day);
    }
}
