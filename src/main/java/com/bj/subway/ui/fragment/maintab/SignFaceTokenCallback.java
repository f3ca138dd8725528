/*
 * Handles the face token for the clock-side records. On code 0 it builds an Intent with the token,
 * the type, signOrClock "1", the matched beacon MAC or "-1", and a waiQin value from the clock
 * lists and maps. It then starts the face sign activity when waiQin is "3" and the clock activity
 * otherwise. ClockFaceTokenCallback follows the same flow but reads the sign lists and checks
 * onDuty. This callback reads the clock lists and also adds the token and signOrClock as extras.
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
class SignFaceTokenCallback extends ProgressCallback<FaceTokenData> {
    final String clockType;
    final String address;
    final int clockAction;
    final ClockFragment fragment;

    SignFaceTokenCallback(ClockFragment clockFragment, Activity activity, String clockType, String address, int clockAction) {
        super(activity);
        fragment = clockFragment;
        this.clockType = clockType;
        this.address = address;
        this.clockAction = clockAction;
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<FaceTokenData> response) {

        if (response != null && response.body() != null) {
            // A body returned with the error shows the server's message. Otherwise the generic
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
            // Any other code ends here with no toast and no activity started.
            if (data.getCode() == 0) {
                String faceToken = data.getData().getFace_token();

                Intent intent = new Intent();
                intent.putExtra("face_token", faceToken);
                intent.putExtra("type", clockType);
                intent.putExtra("signOrClock", "1");


                // 打卡
                if ("1".equals(clockType)) {
                    if (fragment.shangBluetoothIp != null) {
                        intent.putExtra("bluetoothIp", fragment.shangBluetoothIp);

                        // A state of "3" takes waiQin from clockShangMap, and an empty state sets
                        // it to "". Any other state leaves waiQin unset, and the check below then
                        // reads null.
                        if (fragment.getBeaconStateByIp(fragment.shangBluetoothIp, fragment.clockShangIps).equals("3")) {
                            intent.putExtra("waiQin", fragment.getBeaconStateByMap(fragment.clockShangMap));
                        }
                        if (fragment.getBeaconStateByIp(fragment.shangBluetoothIp, fragment.clockShangIps).equals("")) {
                            intent.putExtra("waiQin", "");
                        }
                    } else {
                        // With no matched beacon, "-1" marks the missing MAC and waiQin comes from
                        // clockShangMap.
                        intent.putExtra("bluetoothIp", "-1");

                        intent.putExtra("waiQin", fragment.getBeaconStateByMap(fragment.clockShangMap));

                    }
                }


                // 打卡
                if ("2".equals(clockType)) {
                    if (fragment.xiaBluetoothIp != null) {
                        intent.putExtra("bluetoothIp", fragment.xiaBluetoothIp);
                        // Same selection for the xia side, using clockXiaIps and clockXiaMap.
                        if (fragment.getBeaconStateByIp(fragment.xiaBluetoothIp, fragment.clockXiaIps).equals("3")) {
                            intent.putExtra("waiQin", fragment.getBeaconStateByMap(fragment.clockXiaMap));
                        }
                        if (fragment.getBeaconStateByIp(fragment.xiaBluetoothIp, fragment.clockXiaIps).equals("")) {
                            intent.putExtra("waiQin", "");
                        }
                    } else {
                        intent.putExtra("bluetoothIp", "-1");

                        intent.putExtra("waiQin", fragment.getBeaconStateByMap(fragment.clockXiaMap));

                    }
                }

                // An unset waiQin, including any type other than "1" or "2", is read as null and
                // leads to startClockActivity.
                if ("3".equals(intent.getStringExtra("waiQin"))) {
                    fragment.startFaceSignActivity(clockType, address, clockAction, faceToken, intent);
                } else {
                    fragment.startClockActivity(clockType, address, clockAction, faceToken, intent);
                }


            }


        } else {
            ToastUtils.show(fragment.getContext(), fragment.getString(R.string.data_error));
        }
    }
}
