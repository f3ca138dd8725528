/*
 * Plain click listener that finishes CountActivity when tapped, with no debouncing.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

class CountCloseListener implements View.OnClickListener {
    final CountActivity activity;

    CountCloseListener(CountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
