/*
 * Click handler that closes the filter panel with ViewUtils.hide on linearSelect and
 * translateView, without changing any selection.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import com.bj.subway.utils.ViewUtils;

class WaitCheckSelectClickListener implements View.OnClickListener {
    final WaitCheckActivity activity;

    WaitCheckSelectClickListener(WaitCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.hide(activity.linearSelect, activity.translateView);
    }
}
