/*
 * Submits the exam paper on each click by calling DaTiActivity.submitPaper.
 */
package com.bj.subway.ui.activity.learn;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final DaTiActivity activity;

    SubmitClickListener(DaTiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitPaper();
    }
}
