/*
 * Plain click listener that closes SelectBanchiActivity by calling finish on it.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class SelectBanchiFinishListener implements View.OnClickListener {
    final SelectBanchiActivity activity;

    SelectBanchiFinishListener(SelectBanchiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
