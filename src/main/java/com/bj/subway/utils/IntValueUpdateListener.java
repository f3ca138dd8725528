/*
 * Unboxes each animated value to int and passes it to an IntValueListener; the animator must
 * produce Integer values.
 */
package com.bj.subway.utils;

import android.animation.ValueAnimator;

/**
 * Define animatorUpdateListener
 */
final class IntValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final IntValueListener callback;

    IntValueUpdateListener(IntValueListener callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        callback.onProgress(value);
    }
}
