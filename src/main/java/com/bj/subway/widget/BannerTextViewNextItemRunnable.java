/*
 * Advances the owner's currentIndex by one, wrapping to 0 after the last entry of textList, then
 * starts the switch animation that shows that item.
 */
package com.bj.subway.widget;

class BannerTextViewNextItemRunnable implements Runnable {

	BannerTextViewNextItemRunnable(BannerTextView bannerTextView) {
		owner = bannerTextView;
	}

	@Override
	public void run() {
		if (owner.currentIndex + 1 < owner.textList.size()) {
			BannerTextView bannerTextView = owner;
			bannerTextView.currentIndex = bannerTextView.currentIndex + 1;
		} else {
			owner.currentIndex = 0;
		}
		owner.startSwitchAnimation();
	}

	final BannerTextView owner;
}
