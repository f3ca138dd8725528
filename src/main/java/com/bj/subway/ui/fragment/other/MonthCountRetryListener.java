/*
 * Sends a retry tap from the load-and-retry layout to the month fragment's setRetryListener, along
 * with the tapped view.
 */
package com.bj.subway.ui.fragment.other;

import android.view.View;

import com.bj.subway.widget.loadandretry.LoadRetryListener;

class MonthCountRetryListener extends LoadRetryListener {
    final MonthCountFragment fragment;

    MonthCountRetryListener(MonthCountFragment mcf) {
        this.fragment=mcf;
    }

    @Override
    public void onRetry(View view) {
        fragment.setRetryListener(view);
    }
}
