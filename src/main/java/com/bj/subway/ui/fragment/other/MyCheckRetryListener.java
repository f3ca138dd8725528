/*
 * Forwards a retry tap from the load-and-retry layout to MyCheckFragment's setRetryListener,
 * passing the view that was tapped.
 */
package com.bj.subway.ui.fragment.other;

import android.view.View;

import com.bj.subway.widget.loadandretry.LoadRetryListener;

/**
 * 重新 加载
 */
class MyCheckRetryListener extends LoadRetryListener {
    final MyCheckFragment fragment;

    MyCheckRetryListener(MyCheckFragment myCheckFragment) {
        this.fragment =myCheckFragment;
    }

    @Override
    public void onRetry(View view) {
        fragment.setRetryListener(view);
    }
}
