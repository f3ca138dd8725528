/*
 * Shrinks a bitmap by a factor and writes it to a file as a jpg, creating the parent folder first
 * if needed.
 */
package com.bj.subway.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a face-scan bitmap, shrunk, as a jpg file.
 */
public class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * Writes the bitmap scaled down by the factor (2 halves each side) to the file as a jpg.
     */
    public static void resizeImage(Bitmap bitmap, File file, float factor) {
        if (bitmap == null) {
            return;
        }
        // A factor of 2 turns 1000×800 into 500×400; the max keeps each side at least 1 px.
        int width = Math.max(1, Math.round(bitmap.getWidth() / factor));
        int height = Math.max(1, Math.round(bitmap.getHeight() / factor));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // createScaledBitmap may return the same bitmap when the size does not change. Only a new
        // copy is recycled, so the caller's bitmap stays usable.
        if (scaled != bitmap) {
            scaled.recycle();
        }
    }
}
