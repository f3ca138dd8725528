/*
 * Slides WaitCheckActivity's filter panel into place once it has been laid out. It is registered
 * by WaitCheckTranslateClickListener each time the panel opens.
 */
package com.bj.subway.ui.activity.user;

import android.animation.ObjectAnimator;
import android.view.ViewTreeObserver;

class WaitCheckLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final WaitCheckTranslateClickListener outer;

    WaitCheckLayoutListener(WaitCheckTranslateClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first makes the slide run once per opening instead of on every
        // later layout pass. The height is only valid after layout: a 300 px panel animates
        // translationY from -300 to 0 over 200 ms.
        outer.activity.linearSelect.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Slide the filter panel down from above its own height
        int viewHeight = outer.activity.linearSelect.getHeight();
        ObjectAnimator animator = ObjectAnimator.ofFloat(outer.activity.linearSelect, "translationY",
                -viewHeight, 0f);
        animator.setDuration(200).start();
    }
}
