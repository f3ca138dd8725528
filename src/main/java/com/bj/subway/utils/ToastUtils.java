/*
 * Wraps Toast.makeText with the short duration, so a caller shows a message in a single call.
 */
package com.bj.subway.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toast messages.
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
