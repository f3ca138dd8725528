/*
 * Static helpers for showing a camera preview: how the screen is turned, the rotation that makes
 * the preview upright, and the best preview size for a view. Callers pass the result of
 * getDisplayRotation to getDisplayOrientation.
 */
package com.bj.subway.utils.scanface.camera;

import android.app.Activity;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.Surface;

import java.util.List;

/**
 * Orientation and preview size of the camera for the screen it is shown on.
 */
public class CameraUtils {
    /**
     * A size counts as the right shape when its long/short ratio is within 0.1 of the target.
     */
    private static final double RATIO_TOLERANCE = 0.1;

    /** The screen's rotation in degrees: 0, 90, 180 or 270. */
    public static int getDisplayRotation(Activity activity) {
        // Any value other than the three listed, including ROTATION_0, maps to 0.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /** The clockwise rotation to give the preview so that it shows upright on the screen. */
    public static int getDisplayOrientation(int rotation, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera image is mirrored, so its angle is subtracted from 360. Example:
            // sensor orientation 270 with the screen at 0 gives (360 - 270) % 360 = 90.
            return (360 - (info.orientation + rotation) % 360) % 360;
        }
        // For the back camera, sensor orientation 90 with the screen turned 90 gives (90 - 90 +
        // 360) % 360 = 0.
        return (info.orientation - rotation + 360) % 360;
    }

    /**
     * The preview size whose shape is closest to the view's (width / height, either way round)
     * and whose short side is closest to the screen's short side.
     */
    public static Camera.Size getOptimalPreviewSize(Activity activity, List<Camera.Size> sizes, float ratio) {
        // null is returned only for a null or empty list.
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // The ratio is made long side over short side, so a portrait 0.5625 becomes 1.778 and
        // matches landscape camera sizes.
        double targetRatio = ratio < 1 ? 1 / ratio : ratio;
        Point screen = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screen);
        // The screen's short side is the target; on a 1080x1920 screen it is 1080.
        int targetHeight = Math.min(screen.x, screen.y);
        Camera.Size optimal = null;
        double minDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double sizeRatio = (double) Math.max(size.width, size.height) / Math.min(size.width, size.height);
            // Example for 1.778 and 1080: 1920x1080 has ratio 1.778 and short-side difference 0,
            // so it is picked over 1280x720, whose difference is 360.
            if (Math.abs(sizeRatio - targetRatio) <= RATIO_TOLERANCE
                    && Math.abs(Math.min(size.width, size.height) - targetHeight) < minDiff) {
                optimal = size;
                minDiff = Math.abs(Math.min(size.width, size.height) - targetHeight);
            }
        }
        // When no size has the right shape, minDiff is still MAX_VALUE, so this pass takes the
        // size whose short side is closest to the screen's, whatever its shape.
        if (optimal == null) {
            for (Camera.Size size : sizes) {
                if (Math.abs(Math.min(size.width, size.height) - targetHeight) < minDiff) {
                    optimal = size;
                    minDiff = Math.abs(Math.min(size.width, size.height) - targetHeight);
                }
            }
        }
        return optimal;
    }
}
