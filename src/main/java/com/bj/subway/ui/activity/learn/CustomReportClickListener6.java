/*
 * Debounced click handler tied to the custom report screen's view binding. Each click that gets
 * through is passed unchanged to the activity's onViewClicked, with the clicked view as the
 * argument.
 */
package com.bj.subway.ui.activity.learn;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomReportClickListener6 extends DebouncingOnClickListener {
    private final ChengjiBaobiaoZiDingYiActivity_ViewBinding binding;
    private final ChengjiBaobiaoZiDingYiActivity activity;

    CustomReportClickListener6(ChengjiBaobiaoZiDingYiActivity_ViewBinding binding, ChengjiBaobiaoZiDingYiActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener calls doClick only for clicks its debounce lets through.
        activity.onViewClicked(view);
    }
}
