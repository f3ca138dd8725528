/*
 * Ends each banner switch animation by clearing the owner's textSwitched flag, so the next run can
 * swap the text again, then calls scheduleNext to queue the following item; start, repeat and
 * cancel do nothing.
 */
package com.bj.subway.widget;

import android.animation.Animator;

class BannerTextViewCycleAnimatorListener implements Animator.AnimatorListener {

	@Override
	public void onAnimationCancel(Animator animator) {
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		owner.textSwitched = false;
		owner.scheduleNext();
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
	}

	@Override
	public void onAnimationStart(Animator animator) {
	}

	BannerTextViewCycleAnimatorListener(BannerTextView bannerTextView) {
		owner = bannerTextView;
	}

	final BannerTextView owner;
}
