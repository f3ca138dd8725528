/*
 * Handles a menu list page for MealActivity by stopping the refresh and load-more animations, then
 * either appending the returned items and redrawing, or lowering page by one and showing a toast.
 * The response code is never read, so any body that carries a non-empty datas list counts as
 * success.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.beanmeal.MealListBean;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.List;

class MealListCallback2 extends ProgressCallback<MealListBean> {

	final MealActivity mealActivity;

	MealListCallback2(MealActivity mealActivity, Activity activity) {
		super(activity);
		this.mealActivity = mealActivity;
	}

	@Override
	public void onSuccess(Response<MealListBean> response) {
		super.onSuccess(response);
		mealActivity.smartRefreshLayout.finishRefresh();
		mealActivity.smartRefreshLayout.finishLoadmore();
		if (response != null && response.body() != null) {
			MealListBean.DataBean data = response.body().getData();
			// A missing data object and an empty or null datas list both lower page by one. Only
			// the toast text differs between them.
			if (data == null) {
				mealActivity.page--;
				ToastUtils.show(mealActivity, mealActivity.getString(R.string.data_error));
			} else {
				List<MealListBean.DataBean.DatasBean> datas = data.getDatas();
				if (datas == null || datas.size() == 0) {
					mealActivity.page--;
					ToastUtils.show(mealActivity, "暂无更多餐品");
				} else {
					// New items are appended here; this callback never clears menuItems.
					mealActivity.menuItems.addAll(datas);
					// Runs after the new items are in menuItems and before the adapter redraws, so
					// the redraw includes them.
					mealActivity.restoreSelection();
					mealActivity.mealAdapter.notifyDataSetChanged();
				}
			}
		} else {
			mealActivity.page--;
			ToastUtils.show(mealActivity, mealActivity.getString(R.string.data_error));
		}
	}

	@Override
	public void onError(Response<MealListBean> response) {
		mealActivity.smartRefreshLayout.finishRefresh();
		mealActivity.smartRefreshLayout.finishLoadmore();
		// On failure page drops by one before any message is chosen. A null or empty message falls
		// back to the data_error string, and otherwise the server's message is shown.
		mealActivity.page--;
		if (response != null && response.body() != null) {
			if (response.body().getMsg() == null) {
				ToastUtils.show(mealActivity, mealActivity.getString(R.string.data_error));
			} else {
				ToastUtils.show(mealActivity, "".equals(response.body().getMsg()) ? mealActivity.getString(R.string.data_error) : response.body().getMsg());
			}
		} else {
			ToastUtils.show(mealActivity, mealActivity.getString(R.string.data_error));
		}
	}
}
