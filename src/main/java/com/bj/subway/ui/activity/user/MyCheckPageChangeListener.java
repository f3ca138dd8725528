/*
 * On each tab switch in MyCheckActivity, restores which check type is highlighted. selectedTab
 * takes the new position, and the tab's saved boolean array, filled by
 * MyCheckTypeItemClickListener, is copied into the checkTypes select flags before the grid
 * redraws.
 */
package com.bj.subway.ui.activity.user;

import android.support.v4.view.ViewPager;

class MyCheckPageChangeListener implements ViewPager.OnPageChangeListener {

	final MyCheckActivity checkActivity;

	MyCheckPageChangeListener(MyCheckActivity activity) {
		checkActivity = activity;
	}

	@Override
	public void onPageScrolled(int i, float v, int i1) {

	}

	@Override
	public void onPageSelected(int position) {
		checkActivity.selectedTab = position;
		switch (position) {
		case 0:
			// Index k of the array maps to checkTypes item k, so the array must not be longer than
			// checkTypes. For example, pendingChecked {false,true,false} highlights the second
			// type on tab 0.
			if (checkActivity.pendingChecked != null && checkActivity.pendingChecked.length > 0) {
				for (int index = 0; index < checkActivity.pendingChecked.length; index++) {
					checkActivity.checkTypes.get(index).setSelect(checkActivity.pendingChecked[index]);
				}
			}
			break;
		case 1:
			if (checkActivity.approvedChecked != null && checkActivity.approvedChecked.length > 0) {
				for (int index = 0; index < checkActivity.approvedChecked.length; index++) {
					checkActivity.checkTypes.get(index).setSelect(checkActivity.approvedChecked[index]);
				}
			}
			break;
		case 2:
			if (checkActivity.rejectedChecked != null && checkActivity.rejectedChecked.length > 0) {
				for (int index = 0; index < checkActivity.rejectedChecked.length; index++) {
					checkActivity.checkTypes.get(index).setSelect(checkActivity.rejectedChecked[index]);
				}
			}
			break;
		}
		// Positions other than 0 to 2 only update selectedTab and redraw, leaving the flags as
		// they were.
		checkActivity.gridAdapter.notifyDataSetChanged();
	}

	@Override
	public void onPageScrollStateChanged(int i) {

	}
}
