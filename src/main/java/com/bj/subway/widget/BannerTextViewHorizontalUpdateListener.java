/*
 * Drives a horizontal banner switch. Each animated value moves the text left until it passes
 * threshold. After that, the text is swapped once for the item at currentIndex and slides in from
 * the right edge, and the view is redrawn on every frame.
 */
package com.bj.subway.widget;

import android.animation.ValueAnimator;

class BannerTextViewHorizontalUpdateListener implements
		ValueAnimator.AnimatorUpdateListener {

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float f = ((Float) animation.getAnimatedValue()).floatValue();
		if (f > threshold) {
			// 文字移出左侧后切换为下一条，并从右侧重新进入
			if (!owner.textSwitched) {
				owner.setText((CharSequence) owner.textList.get(owner.currentIndex));
				owner.textSwitched = true;
			}
			// Example: width 300, right padding 10, threshold 200 and f 250 give an offset of 300
			// - 10 - 50 = 240.
			owner.textOffsetX = ((float) owner.getWidth()
					- (float) owner.getPaddingRight() - (f - threshold));
		} else {
			owner.textOffsetX = -f;
		}
		owner.invalidate();
	}

	BannerTextViewHorizontalUpdateListener(BannerTextView bannerTextView, float f) {
		owner = bannerTextView;
		threshold = f;
	}

	final BannerTextView owner;
	final float threshold;
}
