/*
 * Touch handler for the search field of SelectChangePeopleActivity: any touch shows the overlay
 * view and the text cursor.
 */
package com.bj.subway.ui.activity.user;

import android.view.MotionEvent;
import android.view.View;

class SelectChangePeopleTouchListener implements View.OnTouchListener {
    final SelectChangePeopleActivity activity;

    SelectChangePeopleTouchListener(SelectChangePeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.translateView.setVisibility(View.VISIBLE);
        activity.etSearch.setCursorVisible(true);
        // Returning false keeps the touch unconsumed, so the field's own handling, such as focus
        // and cursor placement, still runs.
        return false;
    }
}
