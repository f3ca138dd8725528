/*
 * Forwards a click on the banner view to the owner's item-click callback, if one is set, passing
 * the clicked view, the index currently shown, that index's text from textList, and null.
 */
package com.bj.subway.widget;

import android.view.View;

class BannerTextViewClickListener implements View.OnClickListener {

	BannerTextViewClickListener(BannerTextView bannerTextView) {
		owner = bannerTextView;
	}

	@Override
	public void onClick(View v) {
		if (owner.onItemClickListener != null)
			owner.onItemClickListener.onItemClick(v, owner.currentIndex,
					(String) owner.textList.get(owner.currentIndex), null);
	}

	final BannerTextView owner;
}
