/*
 * When the animation ends, sets the view to GONE and then passes the end event to an optional
 * callback, so the callback runs after the view has left the layout.
 */
package com.bj.subway.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideOnEndListener extends AnimatorListenerAdapter {
    final View view;
    final AnimatorListenerAdapter callback;

    HideOnEndListener(View view, AnimatorListenerAdapter adapter) {
        this.view = view;
        this.callback = adapter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.view.setVisibility(View.GONE);
        if (this.callback != null)
            this.callback.onAnimationEnd(animation);
    }
}
