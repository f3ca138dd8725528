/*
 * Full-width bottom dialog with two option rows and a cancel row. The option texts are kept in
 * fields and written into the views in onCreate. Any tap closes the dialog, and only the two
 * option rows report to the listener with the tapped text and its index.
 */
package com.bj.subway.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bj.subway.R;

/**
 * Bottom dialog offering two options (by default camera and album) and a cancel row.
 */
public class OptionPickerDialog extends Dialog implements View.OnClickListener {
    /**
     * Default texts for the two rows, used unless setOptions replaces them.
     */
    private String firstOption = "拍照";
    private String secondOption = "相册";
    private ChoiceListener choiceListener;

    public OptionPickerDialog(Activity activity) {
        super(activity, R.style.dialogstyle);
    }

    /**
     * The views take these texts in onCreate, so this must be called before the dialog is first
     * shown; a later call changes only what onChoice reports.
     */
    public void setOptions(String firstOption, String secondOption) {
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    public void setChoiceListener(ChoiceListener choiceListener) {
        this.choiceListener = choiceListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The width is set after the content view so the window spans the screen at the bottom.
        setContentView(R.layout.dialog_option_picker);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        TextView first = (TextView) findViewById(R.id.tv_option_first);
        TextView second = (TextView) findViewById(R.id.tv_option_second);
        first.setText(firstOption);
        second.setText(secondOption);
        first.setOnClickListener(this);
        second.setOnClickListener(this);
        findViewById(R.id.tv_option_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the listener runs, so a listener that opens a camera or another dialog
        // starts with this one already closing.
        dismiss();
        if (choiceListener == null) {
            return;
        }
        // The cancel row matches neither id, so it only closes the dialog.
        if (v.getId() == R.id.tv_option_first) {
            choiceListener.onChoice(firstOption, 0);
        } else if (v.getId() == R.id.tv_option_second) {
            choiceListener.onChoice(secondOption, 1);
        }
    }

    /**
     * Told which option was tapped: index 0 for the first, 1 for the second.
     */
    public interface ChoiceListener {
        void onChoice(String text, int index);
    }
}
