/*
 * Receives errors that the camera service reports asynchronously and only logs the error code. The
 * camera is neither released nor reopened here.
 */
package com.bj.subway.utils.scanface.camera;

import android.hardware.Camera;
import android.util.Log;

/**
 * Logs errors reported by the camera service.
 */
public class CameraErrorCallback implements Camera.ErrorCallback {
    private static final String TAG = "CameraErrorCallback";

    @Override
    public void onError(int error, Camera camera) {
        Log.e(TAG, "camera error " + error);
    }
}
