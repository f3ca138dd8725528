/*
 * Retry hook for the fragment's load/retry layout; it passes the retry view to the fragment's
 * bindRetryClick so click handling is attached there.
 */
package com.bj.subway.ui.fragment.maintab;

import android.view.View;

import com.bj.subway.widget.loadandretry.LoadRetryListener;

class ClockRetryListener extends LoadRetryListener {
    final ClockFragment fragment;

    ClockRetryListener(ClockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry(View view) {
        fragment.bindRetryClick(view);
    }
}
