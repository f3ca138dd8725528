/*
 * Handles the reply to a leave submission from ChuQinActivity. Code 0 toasts 提交成功 and closes the
 * screen. Any other reply toasts the server message or a fallback string. onFinish dismisses the
 * activity's progressDialog after the superclass has finished.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class LeaveSubmitCallback extends ProgressCallback<BaseData> {
    final ChuQinActivity chuQinActivity;
    LeaveSubmitCallback(ChuQinActivity chuQinActivity, Activity activity) {
        super(activity);
        this.chuQinActivity = chuQinActivity;
    }

    /**
     * Only delegates to the superclass and adds no behaviour of its own.
     */
    @Override
    public void onStart(Request<BaseData, ? extends Request> request) {
        super.onStart(request);
    }

    @Override
    public void onSuccess(Response<BaseData> response) {
        super.onSuccess(response);
        if (response == null) {
            ToastUtils.show(this.chuQinActivity, this.chuQinActivity.getString(R.string.data_error));
        } else if (response.body() != null && response.body().getCode() == 0) {
            ToastUtils.show(this.chuQinActivity, "提交成功");
            this.chuQinActivity.finish();
        } else {
            // A null body is checked here too, so a response without a body ends in the data-error
            // toast.
            String errorMsg = response.body() == null ? null : response.body().getMsg();
            ToastUtils.show(this.chuQinActivity, errorMsg == null ? this.chuQinActivity.getString(R.string.data_error) : errorMsg);
        }
    }

    @Override
    public void onError(Response<BaseData> response) {
        if (response == null || response.body() == null) {
            ToastUtils.show(this.chuQinActivity, this.chuQinActivity.getString(R.string.net_error));
            return;
        }
        String msg = response.body().getMsg();
        // A null or empty message falls back to the network-error string.
        ToastUtils.show(this.chuQinActivity, TextUtils.isEmpty(msg) ? this.chuQinActivity.getString(R.string.net_error) : msg);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.chuQinActivity.progressDialog.dismiss();
    }
}
