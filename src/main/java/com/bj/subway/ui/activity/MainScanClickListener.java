/*
 * Click listener that opens ScanerCodeActivity from MainActivity, starting a new scanner on every
 * click without finishing the main screen.
 */
package com.bj.subway.ui.activity;

import android.content.Intent;
import android.view.View;

class MainScanClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainScanClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ScanerCodeActivity.class));
    }

}
