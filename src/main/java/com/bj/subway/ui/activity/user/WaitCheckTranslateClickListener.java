/*
 * Opens WaitCheckActivity's filter panel. Each non-null listener is called with -1 and an empty
 * string, the overlay and panel are made visible, and a WaitCheckLayoutListener is registered to
 * slide the panel in.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class WaitCheckTranslateClickListener implements View.OnClickListener {
    final WaitCheckActivity activity;

    WaitCheckTranslateClickListener(WaitCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // If the overlay is already shown, the click does nothing. Closing is handled by
        // WaitCheckSelectClickListener and WaitCheckItemClickListener.
        if (!activity.translateView.isShown()) {
            if (activity.filterListener != null) {
                activity.filterListener.onFilterChanged(-1, "");
            }
            if (activity.selectListener != null) {
                activity.selectListener.onSelectChanged(-1, "");
            }
            if (activity.doneListener != null) {
                activity.doneListener.onDoneChanged(-1, "");
            }
            activity.translateView.setVisibility(View.VISIBLE);
            activity.linearSelect.setVisibility(View.VISIBLE);
            // The listener is added after the views become visible, so it fires once linearSelect
            // has been laid out and has a real height.
            activity.linearSelect.getViewTreeObserver().addOnGlobalLayoutListener(new WaitCheckLayoutListener(this));
        }
    }
}
