/*
 * Compares each tap with the previous one, which is kept in two static fields; the method is
 * synchronized because those fields are shared.
 */
package com.bj.subway.utils;

import android.os.SystemClock;

/**
 * Guards against repeated taps on the same view.
 */
public class ClickUtils {

    private static final long MIN_INTERVAL = 1000;

    private static int lastId;

    private static long lastTime;

    private ClickUtils() {
    }

    /**
     * @param id id of the tapped view
     * @return true when the same view was tapped less than a second ago
     */
    public static synchronized boolean isFastClick(int id) {
        long now = SystemClock.elapsedRealtime();
        // lastTime moves on every call, so taps on view 5 that are 600 ms apart keep returning
        // true. A tap on a different id always returns false.
        boolean fast = id == lastId && now - lastTime < MIN_INTERVAL;
        lastId = id;
        lastTime = now;
        return fast;
    }
}
