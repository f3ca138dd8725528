/*
 * The handler and the fragment's timeTicker form a one-second loop: each message 0 posts the
 * runnable again after 1000 ms.
 */
package com.bj.subway.ui.fragment.maintab;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the clock tab's ticker again one second after each tick (message 0).
 */
class ClockTickHandler extends Handler {
    final ClockFragment fragment;

    ClockTickHandler(ClockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes do nothing, so the loop continues only as long as message 0 keeps
        // arriving.
        if (msg.what == 0) {
            postDelayed(fragment.timeTicker, 1000);
        }
    }
}
