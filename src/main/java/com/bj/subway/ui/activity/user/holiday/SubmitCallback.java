/*
 * Handles the reply to a ChanjiaActivity submission. A body code of 0 shows a success toast and
 * finishes the activity; any other code shows the server message or the data-error text. Request
 * errors show the server message or the network-error text.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class SubmitCallback extends ProgressCallback<BaseData> {
    final ChanjiaActivity activity;

    /**
     * host goes to ProgressCallback, while activity is used for the toasts, strings, finish and
     * progressDialog.
     */
    SubmitCallback(ChanjiaActivity activity, Activity host) {
        super(host);
        this.activity = activity;
    }

    // Success callback
    @Override
    public void onSuccess(Response<BaseData> response) {
        super.onSuccess(response);
        if (response == null) {
            ToastUtils.show(activity, activity.getString(R.string.data_error));
            return;
        }
        if (response.body().getCode() == 0) {
            ToastUtils.show(activity, "提交成功");
            activity.finish();
        } else {
            String msg = response.body().getMsg();
            ToastUtils.show(activity, msg != null ? msg : activity.getString(R.string.data_error));
        }
    }

    // Error callback
    @Override
    public void onError(Response<BaseData> response) {
        // Here an empty message also falls back to the network-error text, whereas onSuccess falls
        // back only on a null message.
        if (response != null && response.body() != null) {
            String msg = response.body().getMsg();
            ToastUtils.show(activity, TextUtils.isEmpty(msg) ? activity.getString(R.string.net_error) : msg);
        } else {
            ToastUtils.show(activity, activity.getString(R.string.net_error));
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The activity's progressDialog is dismissed here, so it closes after both success and
        // error.
        activity.progressDialog.dismiss();
    }
}
