/*
 * Dismisses the dialog and clears detectPaused and previewBusy, letting the next preview frame
 * reach detection. Neither hasFaceToken nor the layout is touched.
 */
package com.bj.subway.ui.activity.clock;

import android.content.DialogInterface;

class ResumeDialogListener implements DialogInterface.OnClickListener {
    final FaceDetectRGBActivity activity;

    ResumeDialogListener(FaceDetectRGBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.detectPaused = false;
        activity.previewBusy = false;
    }
}
