/*
 * Plain click listener that closes MySchedualStationActivity by calling finish on it, with no
 * debouncing.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class MySchedualStationFinishListener implements View.OnClickListener {
    final MySchedualStationActivity activity;

    MySchedualStationFinishListener(MySchedualStationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
