/*
 * Dismisses the dialog, reopens detection and clears hasFaceToken, so later failures report as
 * enrollment failures. It then starts a new enrollment through newPerson with cachedText.
 */
package com.bj.subway.ui.activity.clock;

import android.content.DialogInterface;

class RestartVerifyDialogListener implements DialogInterface.OnClickListener {
    final FaceDetectRGBActivity activity;

    RestartVerifyDialogListener(FaceDetectRGBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.detectPaused = false;
        activity.hasFaceToken = false;
        activity.previewBusy = false;
        // cachedText must already hold the value to enroll; DeletePersonCallback passes the same
        // field.
        activity.newPerson(activity.cachedText);
    }
}
