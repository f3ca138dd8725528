/*
 * Finishes FaceDetectRGBActivity when its back view is tapped; no result is set here.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

class FaceBackClickListener implements View.OnClickListener {
    final FaceDetectRGBActivity activity;

    FaceBackClickListener(FaceDetectRGBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
