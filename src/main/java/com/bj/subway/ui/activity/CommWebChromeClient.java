/*
 * Drives the host activity's progress bar from WebView load progress, but only while the
 * activity's showProgress flag is set.
 */
package com.bj.subway.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bj.subway.utils.ViewUtils;

class CommWebChromeClient extends WebChromeClient {

    final CommWebActivity activity;

    CommWebChromeClient(CommWebActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (activity.showProgress) {
            // At 100 the page has finished loading, so the bar is hidden; any lower value reshows
            // a GONE bar and sets its level, so 40 shows the bar at 40.
            if (newProgress == 100) {
                ViewUtils.hide(activity.progressBar);
            } else {
                if (activity.progressBar.getVisibility() == View.GONE)
                    ViewUtils.show(activity.progressBar);
                activity.progressBar.setProgress(newProgress);
            }
            // The superclass call sits inside the showProgress check, so it is skipped when
            // progress display is off.
            super.onProgressChanged(view, newProgress);
        }
    }

}
