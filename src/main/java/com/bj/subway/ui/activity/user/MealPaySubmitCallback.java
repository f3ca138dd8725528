package com.bj.subway.ui.activity.user;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

/**
 * Submits the meal order. Only code 200 closes the screen; other codes keep it open and show the
 * server message.
 */
class MealPaySubmitCallback extends ProgressCallback<BaseData> {

	final MealPayActivity payActivity;

	MealPaySubmitCallback(MealPayActivity activity, Activity parentActivity) {
		super(parentActivity);
		payActivity = activity;
	}

	@Override
	public void onError(Response<BaseData> response) {
		super.onError(response);
		if (response == null || response.e() == null) {
			ToastUtils.show(payActivity, payActivity.getString(R.string.data_error));
		} else {
			if (response.e().getCode() == 200) {
				ToastUtils.show(payActivity, "提交成功");
				// Set before finish so the calling screen receives result code 104.
				payActivity.setResult(104);
				payActivity.finish();
			} else {
				ToastUtils.show(payActivity, "".equals(response.e().getMsg()) ? payActivity.getString(R.string.data_error) : response.e().getMsg());
			}
		}
	}

	@Override
	public void onFailure(Response<BaseData> response) {
		if (response != null && response.e() != null) {
			if (response.e().getMsg() == null) {
				// A null message and an empty message both fall back to the data_error string.
				ToastUtils.show(payActivity, payActivity.getString(R.string.data_error));
			} else {
				ToastUtils.show(payActivity, "".equals(response.e().getMsg()) ? payActivity.getString(R.string.data_error) : response.e().getMsg());
			}
		} else {
			ToastUtils.show(payActivity, payActivity.getString(R.string.data_error));
		}
	}
}
