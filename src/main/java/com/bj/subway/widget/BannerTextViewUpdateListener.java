/*
 * Drives a vertical banner switch. The animated value moves the text upward, and once it goes
 * below -getHeightS() the text is swapped once for the current item and re-enters from below.
 * Every offset is then shifted to centre the text before redrawing.
 */
package com.bj.subway.widget;

import android.animation.ValueAnimator;

class BannerTextViewUpdateListener implements
		android.animation.ValueAnimator.AnimatorUpdateListener {

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float f = ((Float) animation.getAnimatedValue()).floatValue();
		if (f < -owner.getHeightS()) {
			// 文字移出顶部后切换为下一条，并从底部重新进入
			if (!owner.textSwitched) {
				owner.setText((CharSequence) owner.textList.get(owner.currentIndex));
				owner.textSwitched = true;
			}
			// Example: height 60, getHeightS() 20 and f -30 give -30 + 60 + 20 = 50 before
			// centring.
			owner.textOffsetY = (f + owner.getHeight())
					+ owner.getHeightS();
		} else {
			owner.textOffsetY = f;
		}
		// Subtracts half of the height minus getHeightS(); with height 60 and getHeightS() 20,
		// every offset drops by 20.
		owner.textOffsetY = owner.textOffsetY
				- (int) ((double) owner.getHeight() * 0.5D - (double) owner
						.getHeightS() * 0.5D);
		owner.invalidate();
	}

	BannerTextViewUpdateListener(BannerTextView bannerTextView) {
		owner = bannerTextView;
	}

	final BannerTextView owner;
}
