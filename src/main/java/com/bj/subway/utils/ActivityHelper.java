/*
 * Collects opened activities in one static list through addActivity.
 */
package com.bj.subway.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a list of the leave and uniform screens that were opened.
 */
public class ActivityHelper {

    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityHelper() {
    }

    public static void addActivity(Activity activity) {
        // The weak reference lets a closed activity be garbage collected while its entry stays in
        // the list.
        activities.add(new WeakReference<>(activity));
    }
}
