/*
 * Passes the view that the LoadRetryListener base supplies to onRetry on to MySchedualActivity's
 * bindRetryClick method.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import com.bj.subway.widget.loadandretry.LoadRetryListener;

class SchedualRetryListener extends LoadRetryListener {
    final MySchedualActivity activity;

    SchedualRetryListener(MySchedualActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRetry(View view) {
        activity.bindRetryClick(view);
    }
}
