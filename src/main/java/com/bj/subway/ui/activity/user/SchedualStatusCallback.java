/*
 * Callback for a BaseData request from MySchedualActivity that reacts only to starts and failures.
 * In mode 0 it uses loadRetryHelper's loading and retry states, and other modes use the base start
 * handling and toasts. A reply that has a body goes to the base onSuccess, and this class does
 * nothing further with it, whatever its code.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class SchedualStatusCallback extends ProgressCallback<BaseData> {
    final MySchedualActivity activity;
    final int mode;

    SchedualStatusCallback(MySchedualActivity activity, Activity activity1, int mode) {
        super(activity1);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onStart(Request<BaseData, ? extends Request> request) {
        if (mode == 0) {
            activity.loadRetryHelper.showLoading();
        } else {
            super.onStart(request);
        }
    }


    @Override
    public void onSuccess(Response<BaseData> response) {
        super.onSuccess(response);
        // A null response or body shows the retry state in mode 0 and the data-error toast in
        // other modes.
        if (response == null || response.body() == null) {
            if (mode == 0) {
                activity.loadRetryHelper.showRetry();
            } else {
                ToastUtils.show(activity, activity.getString(R.string.data_error));
            }
        }
    }

    @Override
    public void onError(Response<BaseData> response) {
        // Transport failures show the retry view in mode 0 and a network-error toast otherwise.
        if (mode == 0) {
            activity.loadRetryHelper.showRetry();
        } else {
            ToastUtils.show(activity, activity.getString(R.string.net_error));
        }
    }
}
