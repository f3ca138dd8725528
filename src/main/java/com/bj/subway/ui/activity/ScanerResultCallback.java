/*
 * Reports the outcome of the login confirmation posted by ScanerResultActivity. Code 0 shows a
 * success toast and finishes the screen. Any other code, or a failed request, only shows the
 * server message or a fallback string. The screen stays open in those cases, so the user can press
 * confirm again.
 */
package com.bj.subway.ui.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class ScanerResultCallback extends ProgressCallback<BaseData> {
    final ScanerResultActivity activity;

    ScanerResultCallback(ScanerResultActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }


    @Override
    public void onSuccess(Response<BaseData> response) {
        super.onSuccess(response);
        BaseData resultInfo = response.body();
        // A missing body shows the data-error toast and stops here without closing the screen.
        if (response == null || resultInfo == null) {
            ToastUtils.show(activity, activity.getString(R.string.data_error));
            return;
        }
        if (response.body().getCode() == 0) {
            ToastUtils.show(activity, "登录成功");
            activity.finish();
        } else {
            String msg = response.body().getMsg();
            // Only a null message falls back to the data-error string; an empty one is shown as it
            // is.
            ToastUtils.show(activity, msg == null ? activity.getString(R.string.data_error) : msg);
        }
    }

    @Override
    public void onError(Response<BaseData> response) {
        if (response == null || response.body() == null) {
            ToastUtils.show(activity, activity.getString(R.string.net_error));
        } else {
            String msg = response.body().getMsg();
            // Here an empty message also falls back, in this case to the network-error string.
            ToastUtils.show(activity, TextUtils.isEmpty(msg) ? activity.getString(R.string.net_error) : msg);
        }
    }

}
