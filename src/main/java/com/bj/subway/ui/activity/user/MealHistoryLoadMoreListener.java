/*
 * Adds one to MealHistoryActivity.page and calls loadHistory on each load-more, and
 * MealHistoryCallback steps page back again if that page fails or comes back empty.
 */
package com.bj.subway.ui.activity.user;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

class MealHistoryLoadMoreListener implements OnLoadmoreListener {

	final MealHistoryActivity historyActivity;

	MealHistoryLoadMoreListener(MealHistoryActivity activity) {
		historyActivity = activity;
	}

	@Override
	public void onLoadmore(RefreshLayout refreshLayout) {
		historyActivity.page++;
		historyActivity.loadHistory();
	}
}
