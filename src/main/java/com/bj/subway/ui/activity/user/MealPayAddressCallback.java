package com.bj.subway.ui.activity.user;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.beanmeal.AddressBean;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

/**
 * Loads the saved addresses and fills in the pay screen from the default one.
 */
class MealPayAddressCallback extends ProgressCallback<AddressBean> {

	final MealPayActivity payActivity;

	MealPayAddressCallback(MealPayActivity activity, Activity parentActivity) {
		super(parentActivity);
		payActivity = activity;
	}

	@Override
	public void onError(Response<AddressBean> response) {
		super.onError(response);
		if (response == null || response.e() == null) {
			ToastUtils.show(payActivity, payActivity.getString(R.string.data_error));
		} else {
			if (response.e().getCode() == 200) {
				// The address is stored even when no default exists; addressPay and locationId
				// then keep their current values.
				payActivity.address = response.e().getData();
				if (payActivity.address.getDefultAddr() != null) {
					// A null location name shows as empty text, but locationId is still copied.
					payActivity.addressPay.setText(payActivity.address.getDefultAddr().getLocationName() == null ? "" : payActivity.address.getDefultAddr().getLocationName());
					payActivity.locationId = payActivity.address.getDefultAddr().getLocationId();
				}
			} else {
				ToastUtils.show(payActivity, "".equals(response.e().getMsg()) ? payActivity.getString(R.string.data_error) : response.e().getMsg());
			}
		}
	}

	@Override
	public void onFailure(Response<AddressBean> response) {
		if (response != null && response.e() != null) {
			ToastUtils.show(payActivity, "".equals(response.e().getMsg()) ? payActivity.getString(R.string.data_error) : response.e().getMsg());
		} else {
			ToastUtils.show(payActivity, payActivity.getString(R.string.data_error));
		}
	}
}
