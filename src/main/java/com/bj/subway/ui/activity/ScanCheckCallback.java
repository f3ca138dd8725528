/*
 * Handles the server's answer to a scanned-code check for ScanerCodeActivity. Code 0 passes the
 * scanned uid to ScanerResultActivity and closes the scanner. Any other code, or a failed request,
 * shows the server message or a fallback string and also closes the scanner. A response whose body
 * is missing is the one case that leaves the scanner open.
 */
package com.bj.subway.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class ScanCheckCallback extends ProgressCallback<BaseData> {
    final ScanerCodeActivity activity;

    final String uid;

    ScanCheckCallback(ScanerCodeActivity activity, Activity context, String uid) {
        super(context);
        this.activity = activity;
        this.uid = uid;
    }


    /**
     * The body is empty and super is not called, so the superclass start handling is skipped for
     * this request.
     */
    @Override
    public void onStart(Request<BaseData, ? extends Request> request) {// 接口开始调用。
    }

    @Override
    public void onSuccess(Response<BaseData> response) {
        super.onSuccess(response);
        BaseData resultInfo = response.body();
        // A missing body only shows the data-error toast and returns, so the scanner stays open.
        if (response == null || resultInfo == null) {
            ToastUtils.show(activity, activity.getString(R.string.data_error));
            return;
        }
        if (response.body().getCode() == 0) {
            Intent intent = new Intent(activity, ScanerResultActivity.class);
            // The same uid is read back by ScanerResultActivity under the "uid" key when it posts
            // the confirmation.
            intent.putExtra("uid", uid);
            activity.startActivity(intent);
            activity.finish();
        } else {
            String msg = response.body().getMsg();
            // Only a null message falls back to the data-error string; an empty message is shown
            // as it is.
            ToastUtils.show(activity, msg == null ? activity.getString(R.string.data_error) : msg);
            activity.finish();
        }
    }

    @Override
    public void onError(Response<BaseData> response) {//  请求异常。
        if (response == null || response.body() == null) {
            ToastUtils.show(activity, activity.getString(R.string.net_error));
        } else {
            String msg = response.body().getMsg();
            // Unlike onSuccess, an empty message also falls back here, in this case to the
            // network-error string.
            ToastUtils.show(activity, TextUtils.isEmpty(msg) ? activity.getString(R.string.net_error) : msg);
        }
        activity.finish();
    }


}
