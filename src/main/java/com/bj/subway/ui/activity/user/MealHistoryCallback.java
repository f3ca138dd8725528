/*
 * Handles the reply to a meal history page request for MealHistoryActivity by stopping both the
 * refresh and load-more animations, then either showing a toast or updating historyList and its
 * adapter. The page counter it edits is the one the refresh and load-more listeners set before
 * calling loadHistory. Stepping it back after a miss means the next load-more, which adds one,
 * asks for the same page again.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.beanmeal.MealHistoryData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

/**
 * Merges one page of meal history into historyList. On the non-200, null-data, empty-list and
 * failure paths, page is stepped back only when it isn't 1.
 */
class MealHistoryCallback extends ProgressCallback<MealHistoryData> {

	final MealHistoryActivity historyActivity;

	MealHistoryCallback(MealHistoryActivity activity, Activity parentActivity) {
		super(parentActivity);
		historyActivity = activity;
	}

	@Override
	public void onSuccess(Response<MealHistoryData> response) {
		super.onSuccess(response);
		// Both finish calls run before any branch, so the spinners stop whether or not usable data
		// arrived.
		historyActivity.smartRefreshLayout.finishRefresh();
		historyActivity.smartRefreshLayout.finishLoadmore();
		if (response != null && response.body() != null) {
			if (response.body().getCode() != 200) {
				if (historyActivity.page != 1) historyActivity.page--;
				ToastUtils.show(historyActivity, "".equals(response.body().getMsg()) ? historyActivity.getString(R.string.data_error) : response.body().getMsg());
			} else {
				MealHistoryData.DataBean data = response.body().getData();
				if (data == null) {
					if (historyActivity.page != 1) historyActivity.page--;
					ToastUtils.show(historyActivity, "暂无更多历史信息");
				} else {
					// Page 1 means a refresh, so the old rows are dropped first and an empty first
					// page leaves the list empty.
					if (historyActivity.page == 1) {
						historyActivity.historyList.clear();
						historyActivity.adapter.notifyDataSetChanged();
					}
					if (data.getExpandDatas() == null || data.getExpandDatas().size() == 0) {
						if (historyActivity.page != 1) {
							historyActivity.page--;
						}
						ToastUtils.show(historyActivity, "暂无更多信息");
					} else {
						// This if has no braces and governs the whole for loop, so rows are merged
						// only on later pages.
						if (historyActivity.page != 1)
						for (int i = 0; i < historyActivity.historyList.size(); i++) {
							// j counts down so that removing entry j shifts only indexes already
							// visited. For example, new entries A and B where B matches existing
							// row 0 by meal time and type: B's orders join row 0, B is removed,
							// and only A is appended below.
							for (int j = data.getExpandDatas().size() - 1; j >= 0; j--) {
								if (historyActivity.historyList.get(i).getMealTime().equals(data.getExpandDatas().get(j).getMealTime()) && historyActivity.historyList.get(i).getMealType().equals(data.getExpandDatas().get(j).getMealType())) {
									historyActivity.historyList.get(i).getMenuOrderList().addAll(data.getExpandDatas().get(j).getMenuOrderList());
									data.getExpandDatas().remove(data.getExpandDatas().get(j));
								}
							}
						}
						historyActivity.historyList.addAll(data.getExpandDatas());
						historyActivity.adapter.notifyDataSetChanged();
					}
				}
			}
		} else {
			if (historyActivity.page != 1) {
				historyActivity.page--;
			}
			ToastUtils.show(historyActivity, historyActivity.getString(R.string.data_error));
		}
	}

	@Override
	public void onError(Response<MealHistoryData> response) {
		historyActivity.smartRefreshLayout.finishRefresh();
		historyActivity.smartRefreshLayout.finishLoadmore();

		if (historyActivity.page != 1) {
			historyActivity.page--;
		}
		if (response != null && response.body() != null) {
			ToastUtils.show(historyActivity, "".equals(response.body().getMsg()) ? historyActivity.getString(R.string.data_error) : response.body().getMsg());
		} else {
			ToastUtils.show(historyActivity, historyActivity.getString(R.string.data_error));
		}
	}
}
