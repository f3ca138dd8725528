/*
 * A bottom sheet holding one NumberPickerView with cancel and confirm texts. The constructor
 * inflates and wires everything, so the setters work right after construction. Cancel only
 * dismisses; confirm dismisses and reports the picker's shown text and value through
 * OnValueSelectedListener.
 */
package com.bj.subway.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bj.subway.R;
import com.bj.subway.widget.NumberPickerView;

public class SingleSelectDialog extends BottomSheetDialog {
    NumberPickerView picker;
    OnValueSelectedListener listener;

    public SingleSelectDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_comm_sigle_select, null);
        picker = (NumberPickerView) view.findViewById(R.id.picker);
        TextView cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView confirm = (TextView) view.findViewById(R.id.tv_sure);
        cancle.setOnClickListener(new DismissClickListener(this));
        confirm.setOnClickListener(new SelectClickListener(this));
        setContentView(view);
    }

    /**
     * These texts are what confirm later reports as currAvlValue.
     */
    public void setDisplayValues(String[] values) {
        picker.updateDisplayedValues(values);
    }

    public void setWrapSelector(boolean wrapSelector) {
        picker.setWrapSelectorWheel(wrapSelector);
    }

    public void setShowCount(int showCount) {
        picker.setShowCount(showCount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretches the window to full width, with height fitted to the content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
    }

    public void setOnValueSelectedListener(OnValueSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the displayed text of the current entry and the picker's getValue result.
     */
    public interface OnValueSelectedListener {
        void onValueSelected(String currAvlValue, int currAvlId);
    }

}
