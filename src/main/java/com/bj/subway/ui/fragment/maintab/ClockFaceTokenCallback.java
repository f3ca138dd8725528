/*
 * Handles the face token response for a shang record (type "1") or a xia record (type "2"). On
 * code 0 it builds an Intent carrying the type, the matched beacon MAC or "-1", and a waiQin value
 * read from the sign lists and maps. It then passes the token and the intent to the fragment.
 * startClockFaceActivity runs only when waiQin is "3" and the fragment is on duty; otherwise
 * startSignActivity runs. Errors and empty bodies show a toast.
 */
package com.bj.subway.ui.fragment.maintab;

import android.app.Activity;
import android.content.Intent;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.FaceTokenData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;

/**
 * 获取 token
 */
class ClockFaceTokenCallback extends ProgressCallback<FaceTokenData> {
    final String clockType;
    final String address;
    final int clockAction;

    final ClockFragment fragment;

    ClockFaceTokenCallback(ClockFragment clockFragment, Activity activity, String clockType, String address, int clockAction) {
        super(activity);
        fragment = clockFragment;
        this.clockType = clockType;
        this.address = address;
        this.clockAction = clockAction;
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<FaceTokenData> response) {

        if (response != null && response.body() != null) {
            // A body returned with the error shows the server's own message. Otherwise the generic
            // data error is shown.
            ToastUtils.show(fragment.getContext(), response.body().getMsg());
        } else {
            ToastUtils.show(fragment.getContext(), fragment.getString(R.string.data_error));
        }
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<FaceTokenData> response) {
        super.onSuccess(response);

        if (response != null && response.body() != null) {

            FaceTokenData data = response.body();
            // Any other code falls through without a toast or navigation.
            if (data.getCode() == 0) {
                // The token is passed to the start methods as an argument, not as an extra on this
                // intent.
                String faceToken = data.getData().getFace_token();

                Intent intent = new Intent();
                intent.putExtra("type", clockType);

                // 打卡
                if ("1".equals(clockType)) {
                    if (fragment. shangBluetoothIp != null) {
                        intent.putExtra("bluetoothIp", fragment. shangBluetoothIp);
                        // A state of "3" takes waiQin from signShangMap, and an empty state sets
                        // waiQin to "". Any other state leaves waiQin unset, so the check below
                        // reads null and takes the startSignActivity path.
                        if (fragment.getBeaconStateByIp(fragment. shangBluetoothIp, fragment.signShangIps).equals("3")) {
                            intent.putExtra("waiQin", fragment.getBeaconStateByMap(fragment.signShangMap));
                        }
                        if (fragment.getBeaconStateByIp(fragment. shangBluetoothIp, fragment.signShangIps).equals("")) {
                            intent.putExtra("waiQin", "");
                        }
                    } else {
                        // With no matched beacon, "-1" marks the missing MAC and waiQin always
                        // comes from the map.
                        intent.putExtra("bluetoothIp", "-1");

                        intent.putExtra("waiQin", fragment.getBeaconStateByMap(fragment.signShangMap));

                    }
                }


                // 打卡
                if ("2".equals(clockType)) {
                    if (fragment.xiaBluetoothIp != null) {
                        intent.putExtra("bluetoothIp", fragment.xiaBluetoothIp);
                        // Same selection for the xia side, using signXiaIps and signXiaMap.
                        if (fragment.getBeaconStateByIp(fragment. xiaBluetoothIp, fragment.signXiaIps).equals("3")) {
                            intent.putExtra("waiQin", fragment.getBeaconStateByMap(fragment.signXiaMap));
                        }
                        if (fragment.getBeaconStateByIp(fragment. xiaBluetoothIp, fragment.signXiaIps).equals("")) {
                            intent.putExtra("waiQin", "");
                        }
                    } else {
                        intent.putExtra("bluetoothIp", "-1");

                        intent.putExtra("waiQin", fragment.getBeaconStateByMap(fragment.signXiaMap));

                    }
                }


                // A type other than "1" or "2" never sets waiQin, which also leads to
                // startSignActivity.
                if ("3".equals(intent.getStringExtra("waiQin"))&&fragment.onDuty) {
                    fragment.startClockFaceActivity(clockType, address, clockAction, faceToken, intent);
                } else {
                    fragment.startSignActivity(clockType, address, clockAction, faceToken, intent);
                }


            }


        } else {
            ToastUtils.show(fragment.getContext(), fragment.getString(R.string.data_error));
        }
    }
}
