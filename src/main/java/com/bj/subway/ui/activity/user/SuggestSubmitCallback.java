/*
 * Handles the reply to SuggestActivity's feedback submission. If the reply has a body with code 0,
 * a success toast is shown and the screen finishes. Any other code shows the server's message, or
 * data_error when that message is null. A network failure shows the body's message or net_error.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class SuggestSubmitCallback extends ProgressCallback<BaseData> {
    final SuggestActivity activity;

    SuggestSubmitCallback(SuggestActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseData> response) {
        // Lets ProgressCallback run its own success handling before the reply is checked.
        super.onSuccess(response);

        BaseData resultData = response.body();
        if (response != null && resultData != null) {
            if (resultData.getCode() == 0) {
                ToastUtils.show(activity, "反馈成功");
                // The screen closes only on code 0, so the text stays in place for another try
                // after a failure.
                activity.finish();
            } else {
                String msg = response.body().getMsg();
                // The fallback applies only when msg is null. An empty msg gives an empty toast.
                ToastUtils.show(activity, msg == null ? activity.getString(R.string.data_error) : msg);
            }
        } else {
            ToastUtils.show(activity, activity.getString(R.string.data_error));
        }
    }

    @Override
    public void onError(Response<BaseData> response) {
        if (response == null || response.body() == null) {
            // With no response or no body, the net_error text is shown. An empty msg also falls
            // back to net_error.
            ToastUtils.show(activity, activity.getString(R.string.net_error));
        } else {
            String msg = response.body().getMsg();
            ToastUtils.show(activity, TextUtils.isEmpty(msg) ? activity.getString(R.string.net_error) : msg);
        }
    }
}
