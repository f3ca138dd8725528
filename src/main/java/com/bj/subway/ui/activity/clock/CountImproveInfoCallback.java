/*
 * Fetches the department tree for CountActivity and stores it in activity.deptTree when the reply
 * code is 0; nothing on screen is updated here. Failures only show a toast. In onSuccess a null
 * server message becomes the data-error text, and onError also replaces an empty message with the
 * network-error text.
 */
package com.bj.subway.ui.activity.clock;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.ImproveInfoData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class CountImproveInfoCallback extends ProgressCallback<ImproveInfoData> {
    final CountActivity activity;

    CountImproveInfoCallback(CountActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<ImproveInfoData> response) {
        super.onSuccess(response);

        ImproveInfoData data = response.body();
        if (response == null || data == null) {
            ToastUtils.show(activity, activity.getString(R.string.data_error));
        } else {
            if (data.getCode() == 0) {
                // The tree is replaced only on success, so a failed reload keeps the previous
                // tree.
                activity.deptTree = data.getData().getTree();
            } else {
                String msg = response.body().getMsg();
                // An empty, non-null message is shown as it is.
                ToastUtils.show(activity, msg == null ? activity.getString(R.string.data_error) : msg);
            }
        }
    }

    @Override
    public void onError(Response<ImproveInfoData> response) {
        if (response == null || response.body() == null) {
            ToastUtils.show(activity, activity.getString(R.string.net_error));
        } else {
            String msg = response.body().getMsg();
            ToastUtils.show(activity, TextUtils.isEmpty(msg) ? activity.getString(R.string.net_error) : msg);
        }
    }
}
