/*
 * Cancel handler for the optional update dialog: it dismisses the dialog, then starts
 * SplashDelayTask on a new thread, so the app moves on after the full splash delay.
 */
package com.bj.subway.ui.activity;

import android.content.DialogInterface;

class SplashCancelDialogListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    SplashCancelDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        long startTime = System.currentTimeMillis();
        new Thread(activity.new SplashDelayTask(startTime)).start();
    }

}
