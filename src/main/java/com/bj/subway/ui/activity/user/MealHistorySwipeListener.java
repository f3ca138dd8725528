/*
 * Records the touch-down and last move positions, and on release requests the next history page
 * when the vertical distance is over 25 pixels and historyList holds fewer than five rows.
 */
package com.bj.subway.ui.activity.user;

import android.view.MotionEvent;
import android.view.View;

class MealHistorySwipeListener implements View.OnTouchListener {

	private float downX;
	private float downY;
	private float moveX;
	private float moveY;
	final MealHistoryActivity historyActivity;

	MealHistorySwipeListener(MealHistoryActivity activity) {
		historyActivity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			if (Math.abs(moveY - downY) > 25)
				;
			// 滑动距离足够且列表较短时加载下一页
			if (Math.abs(downY - moveY) > 25 && historyActivity.historyList.size() < 5) {
				historyActivity.page++;
				historyActivity.loadHistory();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			moveX = ev.getX();
			moveY = ev.getY();
			break;
		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the view still gets its own scroll and
		// click handling.
		return false;
	}
}
