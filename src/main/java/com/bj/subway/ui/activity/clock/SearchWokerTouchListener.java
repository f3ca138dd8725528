/*
 * On any touch of the search field, shows translateView and the text cursor before the field
 * handles the touch itself.
 */
package com.bj.subway.ui.activity.clock;

import android.view.MotionEvent;
import android.view.View;

class SearchWokerTouchListener implements View.OnTouchListener {
    final SearchWokerActivity activity;

    SearchWokerTouchListener(SearchWokerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.translateView.setVisibility(View.VISIBLE);
        activity.etSearch.setCursorVisible(true);
        // Returning false leaves the touch unconsumed, so the field still gets focus and places
        // the cursor as usual.
        return false;
    }
}
