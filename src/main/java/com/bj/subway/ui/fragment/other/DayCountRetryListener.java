/*
 * Passes the retry tap from the load-and-retry widget, together with the tapped view, on to
 * DayCountFragment.bindRetryListener.
 */
package com.bj.subway.ui.fragment.other;

import android.view.View;

import com.bj.subway.widget.loadandretry.LoadRetryListener;

class DayCountRetryListener extends LoadRetryListener {
    final DayCountFragment fragment;

    DayCountRetryListener(DayCountFragment fragmenttmp) {
        this.fragment = fragmenttmp;
    }

    @Override
    public void onRetry(View v) {
        this.fragment.bindRetryListener(v);
    }
}
