/*
 * Restarts the list load from scratch on click, using type 0 so the full-page loading view is
 * shown.
 */
package com.bj.subway.ui.activity.message;

import android.view.View;

class ReloadClickListener2 implements View.OnClickListener {
    final MessageAdListActivity activity;

    ReloadClickListener2(MessageAdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadData (0);
    }
}
