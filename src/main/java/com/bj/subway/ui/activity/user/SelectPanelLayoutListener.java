/*
 * Slides MyCheckActivity's linearSelect panel into place after a layout pass. It animates
 * translationY from minus the panel's measured height to 0 over 200 ms.
 */
package com.bj.subway.ui.activity.user;

import android.animation.ObjectAnimator;
import android.view.ViewTreeObserver;

class SelectPanelLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SelectPanelClickListener toggleListener;

    SelectPanelLayoutListener(SelectPanelClickListener toggleListener) {
        super();
        this.toggleListener = toggleListener;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first so that the slide runs once; later layout passes would
        // otherwise restart it.
        toggleListener.activity.linearSelect.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int height = toggleListener.activity.linearSelect.getHeight();
        ObjectAnimator animator = ObjectAnimator.ofFloat(toggleListener.activity.linearSelect,
                "translationY", -height, 0).setDuration(200);
        animator.start();

    }
}
