/*
 * On a tap, fades the camera button from fully opaque to fully transparent over 1250 ms. When the
 * fade ends, CameraButtonAnimationListener hides the button and starts preview frame delivery.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;
import android.view.animation.AlphaAnimation;

class CameraButtonClickListener implements View.OnClickListener {
    final FaceDetectRGBActivity activity;

    CameraButtonClickListener(FaceDetectRGBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(1250);
        activity.btnCamrea.startAnimation(animation);
        // The end-of-fade work lives in the listener, so nothing here changes visibility or camera
        // state directly.
        animation.setAnimationListener(new CameraButtonAnimationListener(this));
    }
}
