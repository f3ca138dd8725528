/*
 * Click listener that closes the score report screen by finishing the activity it was given, and
 * does nothing else.
 */
package com.bj.subway.ui.activity.learn;

import android.view.View;

class ChengjiBaobiaoFinishClickListener implements View.OnClickListener {
    private final ChengjiBaobiaoActivity activity;

    ChengjiBaobiaoFinishClickListener(ChengjiBaobiaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
