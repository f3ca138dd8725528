/*
 * Forwards the load-and-retry widget's onRetry call, with its view, to the activity's
 * bindRetryListener.
 */
package com.bj.subway.ui.activity.message;

import android.view.View;

import com.bj.subway.widget.loadandretry.LoadRetryListener;

class RetryListener extends LoadRetryListener {
    final CommMessageListActivity activity;

    RetryListener( CommMessageListActivity activity ){
        this.activity = activity;
    }

    @Override
    public void onRetry(View v) {
        activity.bindRetryListener(v);
    }
}
