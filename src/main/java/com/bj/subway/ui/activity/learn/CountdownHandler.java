/*
 * Runs the exam countdown loop with CountdownRunnable. Each message either submits the paper once
 * when timeLimit reaches exactly zero, or schedules timerTask again one second later.
 */
package com.bj.subway.ui.activity.learn;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final DaTiActivity activity;

    CountdownHandler(DaTiActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        // Equality with zero needs timeLimit to step down to exactly 0, as from a multiple of
        // 1000.
        if (activity.timeLimit == 0) {
            // The submitted check keeps a zero reached after a manual submit from submitting a
            // second time.
            if (!activity.submitted) {
                activity.stopTimer();
                activity.submitPaper();
            }
        } else {
            activity.handler.postDelayed(activity.timerTask, 1000);
        }
    }
}
