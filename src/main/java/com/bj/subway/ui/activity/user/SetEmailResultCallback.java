/*
 * Handles the reply to SetEmailActivity's email submission. If the reply has a body with code 0,
 * the trimmed email is returned to the caller as RESULT_OK and the screen finishes. Any other
 * reply shows a toast with the server's message or the data_error text. A network failure shows
 * the server's message or the net_error text.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class SetEmailResultCallback extends ProgressCallback<BaseData> {
    final SetEmailActivity activity;

    SetEmailResultCallback(SetEmailActivity activity, Activity context) {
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
                Intent intent = new Intent();
                // The email is read from the field again at reply time, trimmed, so the caller
                // receives the field's current text under the key "email".
                intent.putExtra("email", activity.etEmail.getText().toString().trim());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                String msg = response.body().getMsg();
                // The fallback applies only when msg is null. An empty msg is shown as an empty
                // toast.
                ToastUtils.show(activity, msg == null ? activity.getString(R.string.data_error) : msg);
            }
        } else {
            ToastUtils.show(activity, activity.getString(R.string.data_error));
        }
    }

    @Override
    public void onError(Response<BaseData> response) {
        // With no response or no body, the net_error text is shown.
        if (response == null || response.body() == null) {
            ToastUtils.show(activity, activity.getString(R.string.net_error));
        } else {
            String msg = response.body().getMsg();
            // Here an empty msg also falls back to net_error, whereas onSuccess falls back only on
            // null.
            ToastUtils.show(activity, TextUtils.isEmpty(msg) ? activity.getString(R.string.net_error) : msg);
        }
    }
}
