/*
 * Back button handler for the answering screen: type 0 opens the submit dialog, and any other type
 * finishes the activity at once.
 */
package com.bj.subway.ui.activity.learn;

import android.view.View;

class DaTiBackClickListener implements View.OnClickListener {
    private final DaTiActivity activity;

    DaTiBackClickListener(DaTiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.type == 0) {
            activity.showSubmitDialog();
        } else {
            activity.finish();
        }
    }
}
