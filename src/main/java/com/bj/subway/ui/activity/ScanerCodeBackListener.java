/*
 * Click listener that closes the scanner screen by finishing the activity it was given.
 */
package com.bj.subway.ui.activity;

import android.view.View;

class ScanerCodeBackListener implements View.OnClickListener {
    final ScanerCodeActivity activity;

    ScanerCodeBackListener(ScanerCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Ends the held activity, returning to the previous screen.
        activity.finish();
    }
}
