package com.bj.subway.ui.activity.user;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.c.b;

class MealHistoryLoadMoreListener implements b {

	final MealHistoryActivity historyActivity;

	MealHistoryLoadMoreListener(MealHistoryActivity activity) {
		historyActivity = activity;
	}

	@Override
	public void b(h refreshLayout) {
		// Advances before loading so loadHistory reads the new page; the result callback steps it
		// back on empty pages.
		historyActivity.page++;
		historyActivity.loadHistory();
	}
}
