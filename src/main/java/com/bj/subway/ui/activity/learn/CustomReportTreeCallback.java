/*
 * Receives the department tree for the custom report screen. On code 0 it stores the tree in the
 * activity, rebuilds the department list, and then collects stations for the current deptId.
 * Failures toast the server message, falling back to the network or data error string when the
 * message is missing.
 */
package com.bj.subway.ui.activity.learn;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.ImproveInfoData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class CustomReportTreeCallback extends ProgressCallback<ImproveInfoData> {
    private final ChengjiBaobiaoZiDingYiActivity activity;

    CustomReportTreeCallback(ChengjiBaobiaoZiDingYiActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(Response<ImproveInfoData> response) {
        if (response != null && response.body() != null) {
            String msg = response.body().getMsg();
            // A null or empty message falls back to the network error string.
            ToastUtils.show(activity, TextUtils.isEmpty(msg) ? activity.getString(R.string.net_error) : msg);
        } else {
            ToastUtils.show(activity, activity.getString(R.string.net_error));
        }
    }

    @Override
    public void onSuccess(Response<ImproveInfoData> response) {
        super.onSuccess(response);
        ImproveInfoData body = response.body();
        if (response == null || body == null) {
            ToastUtils.show(activity, activity.getString(R.string.data_error));
        } else if (body.getCode() == 0) {
            // The tree is stored first, so both calls that follow run after it is set.
            activity.deptTree = body.getData().getTree();
            activity.buildDepartmentList();
            activity.collectStations(activity.deptId);
        } else {
            String tipMsg = response.body().getMsg();
            // Only a null message falls back here; unlike onError, an empty message is shown as it
            // is.
            ToastUtils.show(activity, tipMsg == null ? activity.getString(R.string.data_error) : tipMsg);
        }
    }
}
