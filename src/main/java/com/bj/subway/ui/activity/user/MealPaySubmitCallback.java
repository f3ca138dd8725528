/*
 * Handles the reply to submitting a meal order from MealPayActivity. On a 200 code it shows a
 * toast, sets result code 104 for the starting activity's onActivityResult, and finishes. On any
 * other code or on failure it only shows a toast, and the pay screen stays open.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class MealPaySubmitCallback extends ProgressCallback<BaseData> {

	final MealPayActivity payActivity;

	MealPaySubmitCallback(MealPayActivity activity, Activity parentActivity) {
		super(parentActivity);
		payActivity = activity;
	}

	@Override
	public void onSuccess(Response<BaseData> response) {
		super.onSuccess(response);
		if (response == null || response.body() == null) {
			ToastUtils.show(payActivity, payActivity.getString(R.string.data_error));
		} else {
			if (response.body().getCode() == 200) {
				ToastUtils.show(payActivity, "提交成功");
				payActivity.setResult(104);
				payActivity.finish();
			} else {
				ToastUtils.show(payActivity, "".equals(response.body().getMsg()) ? payActivity.getString(R.string.data_error) : response.body().getMsg());
			}
		}
	}

	@Override
	public void onError(Response<BaseData> response) {
		if (response != null && response.body() != null) {
			// A null message is checked first. An empty message also falls back to data_error, and
			// otherwise the server's text is shown.
			if (response.body().getMsg() == null) {
				ToastUtils.show(payActivity, payActivity.getString(R.string.data_error));
			} else {
				ToastUtils.show(payActivity, "".equals(response.body().getMsg()) ? payActivity.getString(R.string.data_error) : response.body().getMsg());
			}
		} else {
			ToastUtils.show(payActivity, payActivity.getString(R.string.data_error));
		}
	}
}
