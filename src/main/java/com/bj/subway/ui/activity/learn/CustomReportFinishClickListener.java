/*
 * Click listener that closes the custom report screen by finishing the activity it was given.
 */
package com.bj.subway.ui.activity.learn;

import android.view.View;

class CustomReportFinishClickListener implements View.OnClickListener {
    private final ChengjiBaobiaoZiDingYiActivity activity;

    CustomReportFinishClickListener(ChengjiBaobiaoZiDingYiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
