package com.bj.subway.ui.activity.user;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.c.d;

class MealHistoryRefreshListener implements d {

	final MealHistoryActivity historyActivity;

	MealHistoryRefreshListener(MealHistoryActivity activity) {
		historyActivity = activity;
	}

	@Override
	public void a(h refreshLayout) {
		// Resets to the first page, which makes the result callback clear historyList before
		// adding.
		historyActivity.page = 1;
		historyActivity.loadHistory();
	}
}
