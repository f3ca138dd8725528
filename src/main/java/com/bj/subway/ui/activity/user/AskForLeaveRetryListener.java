/*
 * Forwards a retry tap from the load-and-retry widget to the leave request activity's
 * setRetryClick, passing on the tapped view unchanged.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import com.bj.subway.widget.loadandretry.LoadRetryListener;

class AskForLeaveRetryListener extends LoadRetryListener {
    final AskForLeaveActivity activity;

    AskForLeaveRetryListener(AskForLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry(View view) {
        activity.setRetryClick(view);
    }
}
