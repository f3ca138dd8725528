/*
 * One countdown tick: it moves 1000 ms from timeLimit to usedTime, shows the remaining time in the
 * title, then messages the handler, which either reschedules this tick or submits.
 */
package com.bj.subway.ui.activity.learn;

import com.bj.subway.utils.DateUtils;

class CountdownRunnable implements Runnable {
    final DaTiActivity activity;

    CountdownRunnable(DaTiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.timeLimit = activity.timeLimit - 1000;
        activity.usedTime = activity.usedTime + 1000;
        activity.title.setText("倒计时:" + DateUtils.formatCountdown(activity.timeLimit));
        activity.handler.sendEmptyMessage(0);
    }
}
