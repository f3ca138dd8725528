/*
 * Reports the result of an audit submitted from WaitApplyCardActivity. Code 0 toasts success and
 * finishes the activity. Code 301 leaves the page open. Any other code toasts the server message,
 * or a data-error string when it is null. Network failures toast the body's message, or a
 * network-error string when the body or its message is absent.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class WaitApplyCardAuditCallback extends ProgressCallback<BaseData> {
    final WaitApplyCardActivity activity;

    WaitApplyCardAuditCallback(WaitApplyCardActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseData> response) {
        super.onSuccess(response);
        BaseData baseData = response.body();
        if (response == null || baseData == null) {
            ToastUtils.show(activity, activity.getString(R.string.data_error));
        } else {
            if (baseData.getCode() == 0) {
                ToastUtils.show(activity, "审核成功");
                // The activity finishes only after the server has accepted the audit with code 0.
                activity.finish();
            } else if (baseData.getCode() == 301) {
                // code 301 shows no message here
            } else {
                String msg = response.body().getMsg();
                // Only a null message falls back to data_error; an empty string is toasted as it
                // is.
                ToastUtils.show(activity, msg == null ? activity.getString(R.string.data_error) : msg);
            }
        }
    }

    @Override
    public void onError(Response<BaseData> response) {
        if (response == null || response.body() == null) {
            ToastUtils.show(activity, activity.getString(R.string.net_error));
        } else {
            String message = response.body().getMsg();
            ToastUtils.show(activity, TextUtils.isEmpty(message) ? activity.getString(R.string.net_error) : message);
        }
    }
}
