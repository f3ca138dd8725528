/*
 * When the load-and-retry widget reports its retry view, hands that view to
 * MessageFragmentNew.setRetryListener.
 */
package com.bj.subway.ui.fragment.maintab;

import android.view.View;

import com.bj.subway.widget.loadandretry.LoadRetryListener;

class RetryClickListener extends LoadRetryListener {
    final MessageFragmentNew fragment;

    RetryClickListener(MessageFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry(View retryView) {
        fragment.setRetryListener(retryView);
    }
}
