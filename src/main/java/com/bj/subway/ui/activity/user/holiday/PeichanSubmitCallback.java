/*
 * Reports the result of the submit request made from PeichanActivity. Code 0 shows a success toast
 * and finishes the screen, and other codes show the server's message. Failures show the server
 * message or net_error. Every request end closes the activity's progressDialog.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class PeichanSubmitCallback extends ProgressCallback<BaseData> {
    final PeichanActivity activity;

    PeichanSubmitCallback(PeichanActivity activity, Activity host) {
        super(host);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseData> response) {
        super.onSuccess(response);
        // A null response shows data_error instead of reaching body().
        if (response == null) {
            ToastUtils.show(activity, activity.getString(R.string.data_error));
        } else if (response.body().getCode() == 0) {
            ToastUtils.show(activity, "提交成功");
            activity.finish();
        } else {
            String msg = response.body().getMsg();
            PeichanActivity target = activity;
            // Only a null message falls back to data_error here; an empty one is shown as it is.
            if (msg == null) {
                ToastUtils.show(activity, activity.getString(R.string.data_error));
            } else {
                ToastUtils.show(target, msg);
            }
        }

    }

    @Override
    public void onError(Response<BaseData> response) {
        // A failed response may still carry a body. Null and empty messages both fall back to
        // net_error.
        if (response != null && response.body() != null) {
            String msg = response.body().getMsg();
            String text;
            if (TextUtils.isEmpty(msg)) {
                text = activity.getString(R.string.net_error);
            } else {
                text = msg;
            }

            ToastUtils.show(activity, text);
        } else {
            ToastUtils.show(activity, activity.getString(R.string.net_error));
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // This runs after both success and failure, so the submit's progress dialog is always
        // closed.
        activity.progressDialog.dismiss();
    }
}
