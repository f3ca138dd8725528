/*
 * Abstract callback that LoadService calls exactly once, while building its frame, with the
 * inflated retry view.
 */
package com.bj.subway.widget.loadandretry;

import android.view.View;

/**
 * Told when LoadService shows its retry (net error) view, so the screen can hook its retry tap.
 */
public abstract class LoadRetryListener {

    public abstract void onRetry(View retryView);
}
