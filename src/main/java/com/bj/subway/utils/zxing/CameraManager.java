/*
 * Owns the back camera for the scan screen. init must run before get, which returns null until
 * then. open must be called on the surface before startPreview. While previewing,
 * requestPreviewFrame and requestAutoFocus arm one-shot callbacks that message the given handler.
 * stopPreview disarms them, and close stops the preview and releases the camera.
 */
package com.bj.subway.utils.zxing;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Owns the back camera for the scan screen: opens it on a preview surface, hands single preview
 * frames and autofocus results to a handler, and switches the torch. The scan frame in preview
 * pixels (portrait) is cropWidth x cropHeight, centred.
 */
public class CameraManager {
    public static int cropWidth;
    public static int cropHeight;

    /**
     * A single instance, replaced on every init call.
     */
    private static CameraManager cameraManager;

    private final Context context;
    private final PreviewCallback previewCallback;
    private final AutoFocusCallback autoFocusCallback;
    private Camera camera;
    private Point resolution;
    private boolean previewing;

    private CameraManager(Context context) {
        // The application context is kept, so the manager holds no reference to an activity.
        this.context = context.getApplicationContext();
        this.previewCallback = new PreviewCallback(this);
        this.autoFocusCallback = new AutoFocusCallback();
    }

    public static void init(Context context) {
        cameraManager = new CameraManager(context);
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void open(SurfaceHolder holder) throws IOException {
        // When the camera is already open, open does nothing, and the surface given is not used.
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                // Camera.open returns null when there is no back-facing camera. This is turned
                // into the same IOException the caller already handles for setPreviewDisplay.
                throw new IOException("no camera");
            }
            camera.setPreviewDisplay(holder);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = choosePreviewSize(parameters);
            parameters.setPreviewSize(size.width, size.height);
            camera.setParameters(parameters);
            // Only the on-screen preview is turned to portrait. Frames given to callbacks stay
            // landscape, which is why DecodeHandler rotates them.
            camera.setDisplayOrientation(90);
            // Kept in the camera's own order (width x height). PreviewCallback passes it with each
            // frame as arg1 and arg2.
            resolution = new Point(size.width, size.height);
        }
    }

    /**
     * The preview size of the opened camera, long side first (landscape, as the camera reports it).
     */
    public Point getResolution() {
        return resolution;
    }

    public void close() {
        if (camera != null) {
            // The preview is stopped, and the callbacks disarmed, before the camera is released.
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        // The previewing flag keeps repeated calls harmless. Both request methods do nothing while
        // it is false.
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // Clears the pending one-shot callback and both handlers, so no frame or focus result
            // is delivered after the preview stops.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewCallback.setHandler(null, 0);
            autoFocusCallback.setHandler(null, 0);
            previewing = false;
        }
    }

    /**
     * Sends the next preview frame to handler as message what (arg1 width, arg2 height, obj data).
     */
    public void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewCallback.setHandler(handler, what);
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public void requestAutoFocus(Handler handler, int what) {
        if (camera != null && previewing) {
            autoFocusCallback.setHandler(handler, what);
            try {
                // When autoFocus throws a RuntimeException, the handler is cleared, so no
                // AUTO_FOCUS message follows and the focus loop stops.
                camera.autoFocus(autoFocusCallback);
            } catch (RuntimeException e) {
                autoFocusCallback.setHandler(null, 0);
            }
        }
    }

    public void openFlash() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlash() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        // A missing flash (null list) or an unsupported mode is ignored without error.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /**
     * The supported size whose shape is closest to the screen's (taken landscape).
     */
    private Camera.Size choosePreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty()) {
            // With no list of supported sizes, the camera's current preview size is kept.
            return parameters.getPreviewSize();
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenLong = Math.max(metrics.widthPixels, metrics.heightPixels);
        int screenShort = Math.min(metrics.widthPixels, metrics.heightPixels);
        // Example: a 1080x1920 screen gives 1920 / 1080 = 1.778.
        float screenRatio = screenShort == 0 ? 0 : (float) screenLong / screenShort;
        Camera.Size best = null;
        float bestScore = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float ratio = (float) Math.max(size.width, size.height) / Math.min(size.width, size.height);
            // The ratio difference is weighted by 10000, so shape decides first and closeness of
            // the long side breaks near-ties. Example for 1.778 and 1920: 1920x1080 scores 0;
            // 1280x720 scores 640; 1440x1080 scores about 4444 + 480 = 4924.
            float score = Math.abs(ratio - screenRatio) * 10000 + Math.abs(Math.max(size.width, size.height) - screenLong);
            if (score < bestScore) {
                bestScore = score;
                best = size;
            }
        }
        return best;
    }
}
