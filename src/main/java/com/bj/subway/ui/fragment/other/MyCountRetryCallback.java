/*
 * Passes the loading widget's retry event to the fragment's setRetryListener, along with the
 * clicked view, so the fragment decides how to reload.
 */
package com.bj.subway.ui.fragment.other;

import android.view.View;

import com.bj.subway.widget.loadandretry.LoadRetryListener;

class MyCountRetryCallback extends LoadRetryListener {
    final MyCountFragment fragment;

    MyCountRetryCallback(MyCountFragment myCountFragment) {
        this.fragment = myCountFragment;
    }

    @Override
    public void onRetry(View v) {
        fragment.setRetryListener(v);
    }
}
