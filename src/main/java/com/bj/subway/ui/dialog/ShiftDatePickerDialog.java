/*
 * Bottom date dialog whose DatePicker range is counted in days from today. onCreate sets the
 * window to full width, moves a midnight calendar forward by minDays to get the first allowed and
 * initial date, and moves it again to the last allowed date when maxDays is not negative. Confirm
 * formats the chosen day as yyyy-MM-dd for the listener, and both buttons close the dialog.
 */
package com.bj.subway.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;

import com.bj.subway.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom date dialog limited to a window of days from today: from today plus minDays to today
 * plus maxDays (no upper limit when maxDays is negative). Confirm reports "yyyy-MM-dd".
 */
public class ShiftDatePickerDialog extends Dialog implements View.OnClickListener {
    private final int minDays;
    /**
     * Counted from today like minDays, not from the first allowed day.
     */
    private final int maxDays;
    private DatePicker datePicker;
    private TimeSelectListener listener;

    public ShiftDatePickerDialog(Activity activity, int minDays, int maxDays) {
        super(activity, R.style.dialogstyle);
        this.minDays = minDays;
        this.maxDays = maxDays;
    }

    public void setOnDatePickListener(TimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shift_date_picker);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        datePicker = (DatePicker) findViewById(R.id.date_picker_shift);
        Calendar day = Calendar.getInstance();
        // Moving to midnight makes the minimum the start of that day, so the whole day stays
        // selectable.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // With minDays 0 the first allowed day is today, with 1 it is tomorrow.
        day.add(Calendar.DATE, minDays);
        datePicker.setMinDate(day.getTimeInMillis());
        // The picker opens on the first allowed day; DatePicker months are 0-based like
        // Calendar's, so they pass straight through.
        datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        if (maxDays >= 0) {
            // The calendar already sits at today + minDays, so it advances only the difference:
            // minDays 1 and maxDays 7 give tomorrow through today + 7.
            day.add(Calendar.DATE, maxDays - minDays);
            datePicker.setMaxDate(day.getTimeInMillis());
        }
        findViewById(R.id.tv_shift_cancel).setOnClickListener(this);
        findViewById(R.id.tv_shift_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_shift_sure && listener != null) {
            Calendar picked = Calendar.getInstance();
            // DatePicker months are 0-based like Calendar's; only the date part is formatted, so
            // the time of day left in picked does not matter.
            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            listener.onTimeSelected(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(picked.getTime()));
        }
        dismiss();
    }

    /**
     * Told the picked date as "yyyy-MM-dd".
     */
    public interface TimeSelectListener {
        void onTimeSelected(String date);
    }
}
