/*
 * Counts activities started minus stopped; when that count falls to zero it starts a two-minute
 * countdown on a Timer, and any later start cancels it. CountdownTask ticks millisRemaining down
 * on the timer thread and pings handler, whose CountdownHandler ends the app once the value
 * reaches zero.
 */
package com.bj.subway;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public int activityCount;
    public long millisRemaining;
    Timer timer;
    TimerTask timerTask;
    /**
     * Created together with the tracker, which MyApplication.onCreate builds on the main thread,
     * so handleMessage runs there.
     */
    Handler handler = new CountdownHandler(this);

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
        // Both fields are null until the first time the count drops to zero, so a start before
        // that has nothing to cancel.
        if (timer != null && timerTask != null) {
            timer.cancel();
            timerTask.cancel();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        if (activityCount == 0) {
            // 2 * 60 * 1000 = 120000 ms; with 0 ms delay and a 1000 ms period, the first tick
            // leaves 119000 and the 120th tick, about 119 s later, reaches 0.
            millisRemaining = 2 * 60 * 1000;
            timer = new Timer();
            timerTask = new CountdownTask(this);
            timer.schedule(timerTask, 0, 1000);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
