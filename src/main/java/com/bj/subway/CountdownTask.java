/*
 * Timer-thread tick that takes 1000 ms off tracker.millisRemaining, logs the new value, and sends
 * message 0 to tracker.handler, which decides whether time is up.
 */
package com.bj.subway;

import android.util.Log;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final LifecycleTracker tracker;

    CountdownTask(LifecycleTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        tracker.millisRemaining = tracker.millisRemaining - 1000;
        Log.e("TAG", tracker.millisRemaining + "-------------------");
        tracker.handler.sendEmptyMessage(0);
    }
}
