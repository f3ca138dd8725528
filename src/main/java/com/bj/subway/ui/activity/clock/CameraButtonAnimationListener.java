/*
 * Reacts to the end of the camera button's fade-out. It hides the button, then registers the
 * activity as the camera's preview callback, so frames are delivered only after the fade has
 * finished.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;
import android.view.animation.Animation;

class CameraButtonAnimationListener implements Animation.AnimationListener {
    final CameraButtonClickListener listener;

    CameraButtonAnimationListener(CameraButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The fade has no fill-after setting, so the button would snap back to full opacity; GONE
        // removes it from view and layout instead.
        listener.activity.btnCamrea.setVisibility(View.GONE);
        // The camera may not be open yet; the null check skips registration in that case.
        if (null != listener.activity.camera)
            listener.activity.camera.setPreviewCallback(listener.activity);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
