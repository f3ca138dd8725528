/*
 * Copies each animated Integer into the view's layout height and sets the params again, so the
 * view is laid out at that height on every frame.
 */
package com.bj.subway.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Define animatorUpdateListener
 */
final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final View view;

    HeightUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = animatedValue;
        view.setLayoutParams(layoutParams);
    }
}
