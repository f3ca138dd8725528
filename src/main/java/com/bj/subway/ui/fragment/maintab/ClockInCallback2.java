/*
 * Receives the clock-in response. On code 0 it copies the returned clock-in info into the
 * fragment's existing signData and refreshes the sign UI. Other codes, empty bodies and request
 * errors show the data error toast.
 */
package com.bj.subway.ui.fragment.maintab;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.ClockQianData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.request.base.Request;

class ClockInCallback2 extends ProgressCallback<ClockQianData> {
    final ClockFragment fragment;

    ClockInCallback2(ClockFragment clockFragment, Activity activity) {
        super(activity);
        fragment = clockFragment;

    }

    /**
     * Overridden without calling super, so ProgressCallback's start handling is skipped for this
     * request.
     */
    @Override
    public void onStart(Request<ClockQianData, ? extends Request> request) {
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<ClockQianData> response) {
        super.onSuccess(response) ;

        ClockQianData data = response.body();
        if (response != null && data != null) {
            if (data.getCode() == 0) {
                // 成功
                fragment. signData.setClockInInfo(data.getData().getClockInInfo());
                fragment.refreshSignUi();

            } else {
                // 失败
                ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.data_error));
            }


        }else{
            ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.data_error));
        }

    }

    @Override
    public void onError(com.lzy.okgo.model.Response<ClockQianData> response) {
        ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.data_error));
    }
}
