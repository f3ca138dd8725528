/*
 * Applies the reply of a clock-in request to a ClockFragment. On code 0 it copies the returned
 * clock-in info into the fragment's clockData and redraws with refreshClockUi. A null response or
 * body, a non-zero code, or an error response all show the same data_error toast.
 */
package com.bj.subway.ui.fragment.maintab;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.ClockQianData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class ClockInCallback extends ProgressCallback<ClockQianData> {
    final ClockFragment fragment;

    ClockInCallback(ClockFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    /**
     * This override is empty, so the ProgressCallback start handling does not run for this
     * request.
     */
    @Override
    public void onStart(Request<ClockQianData, ? extends Request> request) {
    }

    @Override
    public void onSuccess(Response<ClockQianData> response) {
        super.onSuccess(response);
        if (response == null) {
            ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.data_error));
            return;
        }
        ClockQianData clockQianData = response.body();
        if (clockQianData == null) {
            ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.data_error));
        } else if (clockQianData.getCode() == 0) {
            // Only the clock-in part of clockData is replaced, and the call relies on getData()
            // being non-null whenever the code is 0.
            fragment.clockData.setClockInInfo(clockQianData.getData().getClockInInfo());
            fragment.refreshClockUi();
        } else {
            ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.data_error));
        }
    }

    @Override
    public void onError(Response<ClockQianData> response) {
        ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.data_error));
    }
}
