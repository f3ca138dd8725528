/*
 * Click listener that closes the answer-and-score screen by finishing the activity it was given.
 */
package com.bj.subway.ui.activity.learn;

import android.view.View;

class DaAnFinishClickListener implements View.OnClickListener {
    private final DaAnChengjiActivity activity;

    DaAnFinishClickListener(DaAnChengjiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
