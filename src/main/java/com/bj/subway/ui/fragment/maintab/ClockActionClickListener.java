/*
 * On a click, loads the data set the fragment's current mode needs if it is still null: sign data
 * in sign mode, clock data otherwise. Data that is already loaded is not fetched again.
 */
package com.bj.subway.ui.fragment.maintab;

import android.view.View;

class ClockActionClickListener implements View.OnClickListener {
    final ClockFragment fragment;

    ClockActionClickListener(ClockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.signMode) {
            if (fragment.signData == null) {
                fragment.loadSignData();
            }
        }
        if (!fragment.signMode && fragment.clockData == null) {
            fragment.loadClockData();
        }
    }
}
