/*
 * Runs short view animations. Color and height tweens pass each frame's value to
 * IntValueUpdateListener or HeightUpdateListener. Scale-and-lift pairs grow or shrink the view
 * about its bottom centre. pulse repeats a vertical wipe without end. showWithBounce and
 * hideWithBounce return their animators without starting them, so the caller must call start();
 * every other method starts its animation at once and keeps no reference to it.
 */
package com.bj.subway.utils;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

public class AnimUtils {

    public static void animateColor(int startColor, int endColor, IntValueListener listener) {
        // ArgbEvaluator blends each color channel separately over the 3000 ms, so the listener
        // receives packed ARGB ints.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor).setDuration(3000);
        valueAnimator.addUpdateListener(new IntValueUpdateListener(listener));
        valueAnimator.start();
    }


    public static void scaleUpWithTranslate(View view, float scaleRatio, float transY) {
        // Putting the pivot at the bottom centre makes the view grow upward from its bottom edge;
        // before layout, width and height are 0 and the pivot sits at the top-left corner.
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2);

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, scaleRatio);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, scaleRatio);
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(view, "translationY", 0f, -transY);
        // The two play/with chains link translate to scaleX and scaleX to scaleY, so all three
        // start together and run for the set's 300 ms.
        animatorSet.play(translateAnimator).with(scaleXAnimator);
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.setDuration(300);
        animatorSet.start();
    }


    public static void scaleIn(View view, float scaleRatio) {
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2);

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", scaleRatio, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", scaleRatio, 1f);
        // Starting from the current translationY lets this undo scaleUpWithTranslate; scaleRatio
        // should match the value used there, or the size jumps at the start.
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), 0f);
        animatorSet.play(translateAnimator).with(scaleXAnimator);
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    public static void pulse(final View view) {
        // Only Y is scaled, from 0 to full, about the default top-left pivot, so the view wipes
        // down from its top edge every 1200 ms and repeats forever.
        ScaleAnimation scaleAnim = new ScaleAnimation(1f, 1f, 0f, 1f);
        scaleAnim.setRepeatCount(Animation.INFINITE);
        scaleAnim.setRepeatMode(Animation.RESTART);
        scaleAnim.setInterpolator(new LinearInterpolator());
        scaleAnim.setDuration(1200);
        view.startAnimation(scaleAnim);
    }


    public static void animateHeight(final int startHeight, final int endHeight, View view) {
        // The view must already have layout params, because HeightUpdateListener writes the height
        // into them on every frame.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight, endHeight);

        valueAnimator.addUpdateListener(new HeightUpdateListener(view));

        valueAnimator.start();
    }

    public static ObjectAnimator showWithBounce(View view, long duration) {
        // Alpha is set to 0 before VISIBLE so the view cannot appear fully opaque before the
        // caller starts the animator.
        view.setAlpha(0);
        view.setVisibility(View.VISIBLE);
        ObjectAnimator visibilityAnim =
                ObjectAnimator.ofPropertyValuesHolder(
                        view,
                        PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
                        PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                        PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1f)
                );
        visibilityAnim.setDuration(duration);
        visibilityAnim.setInterpolator(new OvershootInterpolator());
        return visibilityAnim;
    }

    public static ObjectAnimator hideWithBounce(final View view, long duration, final AnimatorListenerAdapter callback) {
        ObjectAnimator visibilityAnim =
                ObjectAnimator.ofPropertyValuesHolder(
                        view,
                        PropertyValuesHolder.ofFloat("alpha", 1f, 0f),
                        PropertyValuesHolder.ofFloat("scaleX", 1f, 0f),
                        PropertyValuesHolder.ofFloat("scaleY", 1f, 0f)
                );
        visibilityAnim.setDuration(duration);
        // When the animation ends, the listener sets the view to GONE and then forwards the event
        // to callback, which may be null.
        visibilityAnim.addListener(new HideOnEndListener(view, callback));
        visibilityAnim.setInterpolator(new AnticipateOvershootInterpolator());
        return visibilityAnim;
    }
}
