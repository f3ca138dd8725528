/*
 * Dismisses the dialog and then finishes FaceDetectRGBActivity; the dialog is closed before its
 * activity ends.
 */
package com.bj.subway.ui.activity.clock;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
    final FaceDetectRGBActivity activity;

    FinishDialogListener(FaceDetectRGBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
