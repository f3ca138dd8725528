/*
 * Makes a finishing activity translucent so the activity under it can be drawn during the slide.
 */
package com.bj.subway.widget.swipeback;

import android.app.Activity;
import android.os.Build;

/**
 * Helpers for activities closed by the swipe-back gesture.
 */
public class SwipeBackUtils {

    /**
     * Asks the system to draw the activity below while this one slides away; activities that were
     * not themed translucent stay opaque.
     */
    public static void prepareForFinish(Activity activity) {
        // Activity.setTranslucent is public only from API 30; on older versions the call is
        // skipped and nothing changes.
        if (Build.VERSION.SDK_INT >= 30) {
            activity.setTranslucent(true);
        }
    }
}
