/*
 * Detaches the animated view from its parent once the animation it listens to ends. The parent is
 * looked up at that moment, and a view that already has none is left alone.
 */
package com.bj.subway.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

/**
 * Takes the flying dot off its parent once it has reached the cart.
 */
class ShoppingCartAnimatorListener extends AnimatorListenerAdapter {

    final ShoppingCartAnimationView owner;

    ShoppingCartAnimatorListener(ShoppingCartAnimationView animationView) {
        owner = animationView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewGroup parent = (ViewGroup) owner.getParent();
        if (parent != null) {
            parent.removeView(owner);
        }
    }
}
