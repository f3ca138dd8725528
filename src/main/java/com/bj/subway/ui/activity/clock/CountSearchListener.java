/*
 * Click listener that opens SearchWokerActivity from CountActivity with a plain explicit intent,
 * passing no extras.
 */
package com.bj.subway.ui.activity.clock;

import android.content.Intent;
import android.view.View;

class CountSearchListener implements View.OnClickListener {
    final CountActivity activity;

    CountSearchListener(CountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SearchWokerActivity.class));
    }
}
