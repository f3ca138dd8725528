/*
 * Plain click listener that finishes SearchWokerActivity when tapped, without debouncing.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

class SearchWokerCloseListener implements View.OnClickListener {
    final SearchWokerActivity activity;

    SearchWokerCloseListener(SearchWokerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
