/*
 * Dismisses the dialog first, then finishes FaceDetectRGBActivity, so the dialog is closed before
 * its activity goes away.
 */
package com.bj.subway.ui.activity.clock;

import android.content.DialogInterface;

class ExitConfirmDialogListener implements DialogInterface.OnClickListener {
    final FaceDetectRGBActivity activity;

    ExitConfirmDialogListener(FaceDetectRGBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
