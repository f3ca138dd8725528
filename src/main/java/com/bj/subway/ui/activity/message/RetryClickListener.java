/*
 * Passes the clicked view of the load-retry page to MessageAdListActivity.bindRetryListener, which
 * handles the retry.
 */
package com.bj.subway.ui.activity.message;

import android.view.View;

import com.bj.subway.widget.loadandretry.LoadRetryListener;

class RetryClickListener extends LoadRetryListener {
    final MessageAdListActivity activity;

    RetryClickListener(MessageAdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry(View v) {
        activity.bindRetryListener (v);
    }
}
