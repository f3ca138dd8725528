/*
 * A background thread with its own looper on which DecodeHandler runs. CaptureActivityHandler
 * starts it and then gets the handler it posts frames and QUIT to.
 */
package com.bj.subway.utils.zxing;

import android.os.Handler;
import android.os.Looper;

import com.bj.subway.ui.activity.ScanerCodeActivity;

import java.util.concurrent.CountDownLatch;

/**
 * Background thread with its own looper where preview frames are decoded.
 */
final class DecodeThread extends Thread {
    private final ScanerCodeActivity activity;
    private final CountDownLatch handlerReady = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(ScanerCodeActivity activity) {
        this.activity = activity;
    }

    /**
     * Blocks until run has created the handler, so a call made straight after start still gets it.
     * If the wait is interrupted, it may return null.
     */
    Handler getHandler() {
        try {
            handlerReady.await();
        } catch (InterruptedException ignored) {
        }
        return handler;
    }

    @Override
    public void run() {
        // prepare must come before the handler is created, since a Handler binds to the calling
        // thread's looper.
        Looper.prepare();
        handler = new DecodeHandler(activity);
        handlerReady.countDown();
        Looper.loop();
    }
}
