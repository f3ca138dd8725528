/*
 * Fills both sign address labels from the sign address response while the fragment is not on duty.
 * Code 300 shows the data error toast. For any other code, when off duty, it hides the four range
 * and update-card views and then chooses the label text. The location name is used when there is
 * no data or Bluetooth is off. Otherwise the label shows the data's DkdzJname, which is kept in
 * pendingBluetoothIp, or the location name if that is null. When on duty, the labels are not
 * touched.
 */
package com.bj.subway.ui.fragment.maintab;

import android.app.Activity;
import android.view.View;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.SignAddressBean;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.request.base.Request;

/**
 * 获取签到地址
 */
class SignAddressCallback extends ProgressCallback<SignAddressBean> {
    final ClockFragment fragment;

    SignAddressCallback(ClockFragment clockFragment, Activity activity) {
        super(activity);
        fragment = clockFragment;

    }

    @Override
    public void onStart(Request request) {
        // Unlike ClockInCallback2, this keeps ProgressCallback's start handling.
        super.onStart(request) ;

    }


    @Override
    public void onSuccess(com.lzy.okgo.model.Response<SignAddressBean> response) {
        super.onSuccess(response) ;

        if (response != null && response.body() != null) {

            SignAddressBean bean = response.body();
            // Only 300 is treated as a failure; every other code goes on to the address display.
            if (bean.getCode() == 300) {

                ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.data_error));

            } else {
                // 无班时显示地址
                if (!fragment.onDuty) {

                    fragment.tvSigninUpdateRange.setVisibility(View.GONE);
                    fragment.tvSignOutUpdateRange.setVisibility(View.GONE);

                    fragment.tvUpdateOnCard.setVisibility(View.GONE);
                    fragment.tvUpdateOutCard.setVisibility(View.GONE);

                    if (bean.getData() == null) {
                        // Both labels always get the same text, whichever source is used.
                        fragment.signShangAddress.setText(fragment.locationName + "");
                        fragment.signXiaAddress.setText(fragment.locationName + "");
                    } else {

                        if (!fragment.isBluetoothEnabled()) {
                            fragment.signShangAddress.setText(fragment.locationName + "");
                            fragment.signXiaAddress.setText(fragment.locationName + "");
                            // Returns early, so the branch below runs only with Bluetooth on. Its
                            // own check always holds there.
                            return;
                        }


                        // 连接到蓝牙后显示蓝牙名称
                        if (fragment.isBluetoothEnabled()) {
                            // Stored on the fragment, so the name stays available after this
                            // callback, even when it is null.
                            fragment.pendingBluetoothIp = bean.getData().getDkdzJname();
                            if (fragment.pendingBluetoothIp == null) {
                                fragment.signShangAddress.setText(fragment.locationName + "");
                                fragment.signXiaAddress.setText(fragment.locationName + "");
                            } else {
                                fragment.signShangAddress.setText(fragment.pendingBluetoothIp + "");
                                fragment.signXiaAddress.setText(fragment.pendingBluetoothIp + "");

                            }

                        }

                    }

                }


            }

        } else {
            ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.data_error));
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response response) {
        ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.data_error));
    }
}
