/*
 * Sets visibility on any number of views in one call. Hiding uses GONE, so hidden views also give
 * up their layout space.
 */
package com.bj.subway.utils;

import android.view.View;

/**
 * Shows, hides and toggles views.
 */
public class ViewUtils {

    private ViewUtils() {
    }

    public static void show(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Hides each visible view and shows each hidden one.
     */
    public static void toggle(View... views) {
        for (View view : views) {
            // INVISIBLE counts as not visible, so toggle turns such a view VISIBLE, while a
            // visible view always becomes GONE.
            view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
