/*
 * Runs a button's countdown on the main thread. start posts the task, TickHandler writes the
 * seconds left and posts the task again after a second, and cancel removes both the pending task
 * and pending messages.
 */
package com.bj.subway.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

/**
 * The 60-second countdown of a "get verification code" button; CountdownTask does each tick.
 */
public class CountdownHolder {

    /**
     * Seconds left, starting at 60; the handler writes it on the button as, for example, "60s".
     */
    int countdown = 60;

    final TextView button;

    final Context context;

    final Handler handler;

    private final CountdownTask task;

    public CountdownHolder(Activity activity, TextView button) {
        this.context = activity;
        this.button = button;
        this.task = new CountdownTask(this);
        this.handler = new TickHandler(this);
    }

    public void start() {
        handler.post(task);
    }

    public void cancel() {
        handler.removeCallbacks(task);
        handler.removeMessages(0);
    }

    /**
     * Shows the seconds left on the button and runs the next tick a second later.
     */
    private static class TickHandler extends Handler {

        private final CountdownHolder holder;

        TickHandler(CountdownHolder holder) {
            // Because it is bound to the main looper, the button is always changed on the UI
            // thread, whichever thread built the holder.
            super(Looper.getMainLooper());
            this.holder = holder;
        }

        @Override
        public void handleMessage(Message msg) {
            holder.button.setText(holder.countdown + "s");
            postDelayed(holder.task, 1000);
        }
    }
}
