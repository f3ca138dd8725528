/*
 * Back-button handler for WaitApplyCardUnpassActivity: a tap on the bound view finishes the
 * activity and does nothing else.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class WaitApplyCardUnpassBackClickListener implements View.OnClickListener {

    final WaitApplyCardUnpassActivity activity;

    WaitApplyCardUnpassBackClickListener(WaitApplyCardUnpassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
