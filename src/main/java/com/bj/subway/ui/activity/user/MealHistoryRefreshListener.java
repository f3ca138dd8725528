/*
 * Resets page to 1 and reloads. MealHistoryCallback treats page 1 as a refresh, clearing
 * historyList before adding results and never stepping page below 1.
 */
package com.bj.subway.ui.activity.user;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class MealHistoryRefreshListener implements OnRefreshListener {

	final MealHistoryActivity historyActivity;

	MealHistoryRefreshListener(MealHistoryActivity activity) {
		historyActivity = activity;
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		historyActivity.page = 1;
		historyActivity.loadHistory();
	}
}
