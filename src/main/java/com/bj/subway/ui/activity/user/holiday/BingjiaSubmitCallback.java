/*
 * Handles the reply to a leave submission sent from BingjiaActivity. A body code of 0 shows a
 * success toast and finishes the activity. Any other code shows the server's message, and an error
 * reply shows its message or a network-error string. onFinish runs after either path and dismisses
 * the activity's progressDialog once ProgressCallback's own finish work is done.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class BingjiaSubmitCallback extends ProgressCallback<BaseData> {
    final BingjiaActivity bingjiaActivity;

    BingjiaSubmitCallback(BingjiaActivity bingjiaActivity, Activity activity) {
        super(activity);
        this.bingjiaActivity = bingjiaActivity;
    }

    @Override
    public void onSuccess(Response<BaseData> response) {
        super.onSuccess(response);
        if (response == null){
            ToastUtils.show(bingjiaActivity,bingjiaActivity.getString(R.string.data_error));
        }else if(0 == response.body().getCode()){
            ToastUtils.show(bingjiaActivity, "提交成功");
            bingjiaActivity.finish();
        }else{
            // Only a null message falls back to data_error here. An empty one is shown as it is,
            // while onError also treats empty as missing.
            String message = response.body().getMsg();
            ToastUtils.show(bingjiaActivity,message==null?bingjiaActivity.getString(R.string.data_error):message);
        }
    }

    @Override
    public void onError(Response<BaseData> response) {
        if (response == null || response.body() == null){
            ToastUtils.show(bingjiaActivity,bingjiaActivity.getString(R.string.net_error));
        }else{
            String message = response.body().getMsg();
            ToastUtils.show(bingjiaActivity,TextUtils.isEmpty(message)?bingjiaActivity.getString(R.string.net_error):message);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // progressDialog is dismissed without a null check, so the activity must have created it
        // before the request was sent.
        bingjiaActivity.progressDialog.dismiss();
    }
}
