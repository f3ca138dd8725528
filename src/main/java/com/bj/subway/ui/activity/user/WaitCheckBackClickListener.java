/*
 * Back-button handler: any click finishes WaitCheckActivity at once.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class WaitCheckBackClickListener implements View.OnClickListener {
    final WaitCheckActivity activity;

    WaitCheckBackClickListener(WaitCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
