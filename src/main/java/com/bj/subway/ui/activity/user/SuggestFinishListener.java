/*
 * Plain click listener that closes SuggestActivity by calling finish on it.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class SuggestFinishListener implements View.OnClickListener {
    final SuggestActivity activity;

    SuggestFinishListener(SuggestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
