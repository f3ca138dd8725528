/*
 * Plain click listener that closes PayStubDetailActivity by calling finish on it.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class PayStubDetailFinishListener implements View.OnClickListener {
    final PayStubDetailActivity activity;

    PayStubDetailFinishListener(PayStubDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
