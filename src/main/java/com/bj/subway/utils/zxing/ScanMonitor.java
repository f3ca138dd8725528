/*
 * Finishes the activity after a period with no scans. onScanned cancels the pending finish and
 * posts a new one on the main looper, so only the most recent wait counts. shutdown cancels it.
 */
package com.bj.subway.utils.zxing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scan screen when nothing has been scanned for a while; each scan restarts the wait.
 */
public final class ScanMonitor implements Runnable {
    /**
     * Five minutes: 5 * 60 * 1000 = 300000 ms.
     */
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ScanMonitor(Activity activity) {
        this.activity = activity;
        // The wait starts when the monitor is created.
        onScanned();
    }

    public void onScanned() {
        handler.removeCallbacks(this);
        handler.postDelayed(this, INACTIVITY_DELAY_MS);
    }

    public void shutdown() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        activity.finish();
    }
}
