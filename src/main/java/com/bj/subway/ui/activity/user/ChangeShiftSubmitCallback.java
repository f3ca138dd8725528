/*
 * Handles the server reply to a change-shift submission. A reply with code 0 shows a confirmation
 * toast and closes the screen. Any other code, and any error response, shows the server's message,
 * or the net_error string when the message or body is missing. onSuccess runs the base
 * ProgressCallback handling before looking at the body.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class ChangeShiftSubmitCallback extends ProgressCallback<BaseData> {
    final ChangeShiftActivity activity;

    ChangeShiftSubmitCallback(ChangeShiftActivity activity, Activity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onError(Response<BaseData> response) {
        if (response == null || response.body() == null) {
            ToastUtils.show(activity, activity.getString(R.string.net_error));
            return;
        }
        BaseData baseData = response.body();
        ToastUtils.show(activity,
                baseData.getMsg() == null ? activity.getString(R.string.net_error) : baseData.getMsg());

    }

    @Override
    public void onSuccess(Response<BaseData> response) {
        super.onSuccess(response);
        if (response == null || response.body() == null) {
            // On success, a missing body shows no toast and leaves the screen open.
            return;
        }
        BaseData baseData = response.body();

        // Code 0 is the only value that counts as success. For example, code 1 with msg null shows
        // the net_error string and keeps the screen open.
        if (baseData.getCode() == 0) {
            ToastUtils.show(activity, "提交成功");
            activity.finish();
        } else {
            ToastUtils.show(activity, baseData.getMsg() == null ? activity.getString(R.string.net_error) : baseData.getMsg());
        }
    }
}
