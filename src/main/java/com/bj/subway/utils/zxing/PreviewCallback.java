/*
 * The one-shot preview callback that CameraManager arms. It sends the raw frame buffer and the
 * camera resolution to the handler set by setHandler.
 */
package com.bj.subway.utils.zxing;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;

/**
 * Passes one preview frame to the handler that asked for it, then forgets the handler.
 */
final class PreviewCallback implements Camera.PreviewCallback {
    private final CameraManager cameraManager;
    private Handler handler;
    private int what;

    PreviewCallback(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    void setHandler(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point resolution = cameraManager.getResolution();
        // Before open has set a resolution, the frame is dropped and the handler is kept for the
        // next frame.
        if (handler != null && resolution != null) {
            handler.obtainMessage(what, resolution.x, resolution.y, data).sendToTarget();
            // Clearing the handler ensures one message per request.
            handler = null;
        }
    }
}
