/*
 * Hands a retry tap from the load-and-retry widget to WaitApplyCardActivity.bindRetryListener,
 * passing the retry view along.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import com.bj.subway.widget.loadandretry.LoadRetryListener;

class WaitApplyCardRetryListener extends LoadRetryListener {

    final WaitApplyCardActivity activity;

    WaitApplyCardRetryListener(WaitApplyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry(View view) {
        activity.bindRetryListener(view);
    }
}
