/*
 * Drives a SwipeBackLayout from an activity's lifecycle. onActivityCreate builds the layout;
 * onPostCreate, which comes after onCreate has set the content, moves the decor's content into it.
 * It also makes the window background transparent so what lies behind shows as the content slides
 * away. Before onActivityCreate, both findViewById and getSwipeBackLayout return null.
 */
package com.bj.subway.widget.swipeback;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

/**
 * Puts an activity's content inside a {@link SwipeBackLayout}.
 */
public class SwipeBackHelper {
    private final Activity activity;
    private SwipeBackLayout swipeBackLayout;

    public SwipeBackHelper(Activity activity) {
        this.activity = activity;
    }

    public void onActivityCreate() {
        swipeBackLayout = new SwipeBackLayout(activity);
    }

    public void onPostCreate() {
        swipeBackLayout.attachToActivity(activity);
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public View findViewById(int id) {
        return swipeBackLayout == null ? null : swipeBackLayout.findViewById(id);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
