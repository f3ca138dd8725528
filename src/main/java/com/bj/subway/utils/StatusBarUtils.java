/*
 * Makes the status bar see-through and moves a Toolbar down below it. setTranslucent lets the
 * window draw under the bar: it uses a transparent bar colour on API 21 and up, and the
 * translucent-status flag on API 19 and 20. fitToolbar then makes room for the bar by adding its
 * height, read from the platform dimension, to the toolbar. Each call to fitToolbar adds that
 * height again, so call it once per toolbar.
 */
package com.bj.subway.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Makes the status bar see-through and moves a Toolbar down below it.
 */
public class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * Lets the activity's content draw under a transparent status bar.
     */
    public static void setTranslucent(Activity activity) {
        Window window = activity.getWindow();
        // From API 21 the translucent flag is cleared and the window is set to draw the system-bar
        // backgrounds, which setStatusBarColor needs in order to take effect. The two layout flags
        // let the content extend up under the bar.
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            // API 19 and 20 have no setStatusBarColor, so the translucent-status flag is the only
            // way to get content under the bar there.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Pads the toolbar by the status-bar height, so its content sits below a translucent status bar.
     */
    public static void fitToolbar(Activity activity, Toolbar toolbar) {
        // Below API 19, setTranslucent leaves the bar opaque, so there is nothing for the toolbar
        // to make room for.
        if (Build.VERSION.SDK_INT < 19 || toolbar == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        // Only a fixed pixel height is grown. wrap_content (-2) and match_parent (-1) are not
        // above 0, so for those the extra padding alone does the work. Example: a 56px toolbar
        // under a 24px bar becomes 80px high, and its top padding grows by 24.
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            toolbar.setLayoutParams(params);
        }
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + statusBarHeight,
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }

    private static int getStatusBarHeight(Activity activity) {
        // Looks up the platform's status_bar_height dimension by name. A missing resource gives id
        // 0, and then the height used is 0, so nothing moves.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
