/*
 * Handles the reply to a submission from HunjiaActivity. A body code of 0 shows a success toast
 * and closes the activity, and other codes show the server message or data_error. Error replies
 * show their message, or net_error when the body or message is missing. onFinish always dismisses
 * the activity's progressDialog after ProgressCallback's own finish step.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class HunjiaSubmitCallback extends ProgressCallback<BaseData> {
    final HunjiaActivity hunjiaActivity;

    HunjiaSubmitCallback(HunjiaActivity hunjiaActivity, Activity activity) {
        super(activity);
        this.hunjiaActivity = hunjiaActivity;
    }

    @Override
    public void onSuccess(Response<BaseData> response) {
        super.onSuccess(response);
        if (response == null){
            ToastUtils.show(hunjiaActivity,hunjiaActivity.getString(R.string.data_error));
        }else {

            // rlt is read without a null check, so this path expects a body whenever the response
            // itself is present.
            BaseData rlt = response.body();

            if (0 == rlt.getCode()) {
                ToastUtils.show(hunjiaActivity, "提交成功");
                hunjiaActivity.finish();
            } else {
                String message = rlt.getMsg();
                // Only null falls back to data_error here. An empty message is shown as it is,
                // whereas onError uses isEmpty.
                ToastUtils.show(hunjiaActivity, message == null ? hunjiaActivity.getString(R.string.data_error) : message);
            }
        }
    }

    @Override
    public void onError(Response<BaseData> response) {
        if (response == null || response.body() == null){
            ToastUtils.show(hunjiaActivity,hunjiaActivity.getString(R.string.net_error));
        }else{
            String message = response.body().getMsg();
            ToastUtils.show(hunjiaActivity,TextUtils.isEmpty(message)?hunjiaActivity.getString(R.string.net_error):message);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The activity's progressDialog must already exist, since it is dismissed directly.
        hunjiaActivity.progressDialog.dismiss();
    }
}
