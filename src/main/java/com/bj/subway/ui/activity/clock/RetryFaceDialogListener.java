/*
 * Dismisses the dialog, hides the record-face layout, shows the bottom frame and switches to
 * verification by setting hasFaceToken. Clearing detectPaused and previewBusy lets the next
 * preview frame through, and failures then report as verification failures.
 */
package com.bj.subway.ui.activity.clock;

import android.content.DialogInterface;
import android.view.View;

class RetryFaceDialogListener implements DialogInterface.OnClickListener {
    final FaceDetectRGBActivity activity;

    RetryFaceDialogListener(FaceDetectRGBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.linearRecordFace.setVisibility(View.GONE);
        activity.frameBottom.setVisibility(View.VISIBLE);
        // Must be set before detection resumes so the callbacks choose verifyFace over newPerson.
        activity.hasFaceToken=true;
        activity.detectPaused=false;
        activity.previewBusy=false;
    }
}
