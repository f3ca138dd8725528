/*
 * Handles the response to an approval request made from AskForLeaveActivity. Code 0 shows a
 * success toast ("审核成功") and closes the screen, code 301 stays silent, and any other code shows
 * the server message or data_error. On error it shows the server message or net_error.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class AskForLeaveApproveCallback extends ProgressCallback<BaseData> {
    final AskForLeaveActivity activity;

    AskForLeaveApproveCallback(AskForLeaveActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseData> response) {
        super.onSuccess(response);
        BaseData data = response.body();
        if (data.getCode() == 0) {
            ToastUtils.show(activity, "审核成功");
            activity.finish();
        } else if (data.getCode() != 301) {
            String msg = response.body().getMsg();
            ToastUtils.show(activity, msg == null ? activity.getString(R.string.data_error) : msg);
        }
    }

    @Override
    public void onError(Response<BaseData> response) {
        if (response == null || response.body() == null) {
            ToastUtils.show(activity, activity.getString(R.string.net_error));
        } else {
            String msg = response.body().getMsg();
            // Here an empty message falls back to net_error as well as a null one, while onSuccess
            // only checks for null.
            ToastUtils.show(activity, TextUtils.isEmpty(msg) ? activity.getString(R.string.net_error) : msg);
        }
    }
}
