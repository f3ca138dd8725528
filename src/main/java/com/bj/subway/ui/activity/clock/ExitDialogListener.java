/*
 * Dismisses the dialog and finishes FaceDetectRGBActivity, leaving the face screen with whatever
 * result was set before.
 */
package com.bj.subway.ui.activity.clock;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final FaceDetectRGBActivity activity;

    ExitDialogListener(FaceDetectRGBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
