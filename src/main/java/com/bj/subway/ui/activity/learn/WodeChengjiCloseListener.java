/*
 * Closes WodeChengjiActivity by calling finish when the view it is attached to is clicked.
 */
package com.bj.subway.ui.activity.learn;

import android.view.View;

class WodeChengjiCloseListener implements View.OnClickListener {
    final WodeChengjiActivity activity;

    WodeChengjiCloseListener(WodeChengjiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
