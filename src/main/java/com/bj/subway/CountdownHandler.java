/*
 * Runs on the looper of the thread that built it, checks the shared countdown after each tick, and
 * at zero or below stops the timer and task before calling ExitHelper.exit().
 */
package com.bj.subway;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final LifecycleTracker tracker;

    CountdownHandler(LifecycleTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void handleMessage(Message msg) {
        if (tracker.millisRemaining <= 0) {
            tracker.timer.cancel();
            tracker.timerTask.cancel();
            ExitHelper.exit();
        }
    }
}
