/*
 * Passes the view that the LoadRetryListener base supplies to onRetry on to MySchedualActivity1's
 * setRetryClickListener method.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import com.bj.subway.widget.loadandretry.LoadRetryListener;

class Schedual1RetryListener extends LoadRetryListener {
    final MySchedualActivity1 activity;

    Schedual1RetryListener(MySchedualActivity1 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRetry(View view) {
        activity.setRetryClickListener(view);
    }
}
