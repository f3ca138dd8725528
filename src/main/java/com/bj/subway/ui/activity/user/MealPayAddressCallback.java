/*
 * Loads the user's address data for MealPayActivity. On a 200 code it keeps the data in address
 * and fills the address text and locationId from its default address. Any other outcome only shows
 * a toast: the server message, or data_error when the message is empty or no body arrived.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.beanmeal.AddressBean;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class MealPayAddressCallback extends ProgressCallback<AddressBean> {

	final MealPayActivity payActivity;

	MealPayAddressCallback(MealPayActivity activity, Activity parentActivity) {
		super(parentActivity);
		payActivity = activity;
	}

	@Override
	public void onSuccess(Response<AddressBean> response) {
		super.onSuccess(response);
		if (response == null || response.body() == null) {
			ToastUtils.show(payActivity, payActivity.getString(R.string.data_error));
		} else {
			if (response.body().getCode() == 200) {
				payActivity.address = response.body().getData();
				// Without a default address, the address text and locationId keep whatever values
				// they held before.
				if (payActivity.address.getDefultAddr() != null) {
					payActivity.addressPay.setText(payActivity.address.getDefultAddr().getLocationName() == null ? "" : payActivity.address.getDefultAddr().getLocationName());
					payActivity.locationId = payActivity.address.getDefultAddr().getLocationId();
				}
			} else {
				ToastUtils.show(payActivity, "".equals(response.body().getMsg()) ? payActivity.getString(R.string.data_error) : response.body().getMsg());
			}
		}
	}

	@Override
	public void onError(Response<AddressBean> response) {
		if (response != null && response.body() != null) {
			ToastUtils.show(payActivity, "".equals(response.body().getMsg()) ? payActivity.getString(R.string.data_error) : response.body().getMsg());
		} else {
			ToastUtils.show(payActivity, payActivity.getString(R.string.data_error));
		}
	}
}
