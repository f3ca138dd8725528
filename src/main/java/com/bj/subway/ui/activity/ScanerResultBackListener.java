/*
 * Toolbar back handler that finishes ScanerResultActivity without posting anything, so no login
 * confirmation is sent.
 */
package com.bj.subway.ui.activity;

import android.view.View;

class ScanerResultBackListener implements View.OnClickListener {
    final ScanerResultActivity activity;

    ScanerResultBackListener(ScanerResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
