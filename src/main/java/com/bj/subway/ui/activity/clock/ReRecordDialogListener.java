/*
 * Dismisses the dialog, hides the record-face layout and shows the bottom frame. It then sets
 * hasFaceToken and clears detectPaused and previewBusy. Detection resumes, a passing liveness
 * check now leads to verifyFace, and failures show the verify-failed dialog.
 */
package com.bj.subway.ui.activity.clock;

import android.content.DialogInterface;
import android.view.View;

class ReRecordDialogListener implements DialogInterface.OnClickListener {
    final FaceDetectRGBActivity activity;

    ReRecordDialogListener(FaceDetectRGBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.linearRecordFace.setVisibility(View.GONE);
        activity.frameBottom.setVisibility(View.VISIBLE);
        // Setting this before detection resumes makes the callbacks take the verify branch rather
        // than enrollment.
        activity.hasFaceToken=true;
        activity.detectPaused=false;
        activity.previewBusy=false;
    }
}
