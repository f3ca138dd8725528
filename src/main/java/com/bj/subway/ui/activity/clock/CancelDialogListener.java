/*
 * Dismisses the dialog and clears both detectPaused and previewBusy on the face activity, so the
 * next preview frame is let through to detection again.
 */
package com.bj.subway.ui.activity.clock;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final FaceDetectRGBActivity activity;

    CancelDialogListener(FaceDetectRGBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.detectPaused = false;
        activity.previewBusy = false;
    }
}
