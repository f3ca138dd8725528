/*
 * Click listener that closes the ranking screen by finishing the activity it was given.
 */
package com.bj.subway.ui.activity.learn;

import android.view.View;

class PaihangFinishClickListener implements View.OnClickListener {
    private final ChengjiPaihangActivity activity;

    PaihangFinishClickListener(ChengjiPaihangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
