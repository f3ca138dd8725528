/*
 * Handles the server reply for the custom score report. On code 0 it shows the container and
 * passes the data to the activity's showStatistics. On any other code it hides the container and
 * toasts the server message. A missing body or a failed request shows the data error toast.
 */
package com.bj.subway.ui.activity.learn;

import android.app.Activity;
import android.view.View;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.ChengjibaobiaoZiDingyiData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class ChengjiBaobiaoCustomLoadCallback extends ProgressCallback<ChengjibaobiaoZiDingyiData> {
    private final ChengjiBaobiaoZiDingYiActivity activity;

    ChengjiBaobiaoCustomLoadCallback(ChengjiBaobiaoZiDingYiActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(Response<ChengjibaobiaoZiDingyiData> response) {
        ToastUtils.show(activity, activity.getResources().getString(R.string.data_error));
    }

    @Override
    public void onSuccess(Response<ChengjibaobiaoZiDingyiData> response) {
        // The parent's success handling runs before the body is examined.
        super.onSuccess(response);
        ChengjibaobiaoZiDingyiData body = response.body();
        if (response == null || body == null) {
            ToastUtils.show(activity, activity.getResources().getString(R.string.data_error));
            return;
        }
        // Only code 0 counts as success. Any other code hides the container, so figures from an
        // earlier reply are not left on screen.
        if (body.getCode() == 0) {
            activity.llContainer.setVisibility(View.VISIBLE);
            ChengjibaobiaoZiDingyiData.DataBean data = body.getData();
            activity.showStatistics(data);
        } else {
            activity.llContainer.setVisibility(View.GONE);
            ToastUtils.show(activity, body.getMsg());
        }
    }
}
