/*
 * Ends MessageSetActivity by calling finish on it when the bound view is clicked.
 */
package com.bj.subway.ui.activity.message;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final MessageSetActivity activity;

    FinishClickListener(MessageSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish ();
    }
}
