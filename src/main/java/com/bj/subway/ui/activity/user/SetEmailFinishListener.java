/*
 * Plain click listener that closes SetEmailActivity by calling finish on it.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class SetEmailFinishListener implements View.OnClickListener {
    final SetEmailActivity activity;

    SetEmailFinishListener(SetEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
