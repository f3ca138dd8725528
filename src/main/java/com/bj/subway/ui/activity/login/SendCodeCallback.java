/*
 * Handles the reply to the reset screen's verification-code request. On result code 0 it creates a
 * CountdownHolder on the activity's code button, stores it in the activity's verifyTimer and
 * starts it. Any other code, or an empty body, shows the server message or a data-error string.
 * onError shows the body's message or a network-error string.
 */
package com.bj.subway.ui.activity.login;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.CountdownHolder;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class SendCodeCallback extends ProgressCallback<BaseData>
{
    final ForgetPassActivity activity;
    
    SendCodeCallback(ForgetPassActivity activity, Activity host)
    {
        super(host);
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(Response<BaseData> response)
    {
        super.onSuccess(response);
        BaseData respData = response.body();
        if (response != null && respData != null)
        {
            if (respData.getCode() == 0)
            {
                // The holder is stored on the activity rather than here so that
                // ForgetPassActivity.onDestroy can cancel it.
                this.activity.verifyTimer = new CountdownHolder(this.activity, this.activity.tvCode);
                this.activity.verifyTimer.start();
            }
            else
            {
                // A non-zero code means the server refused the request, so no countdown starts and
                // the button stays as it was.
                ToastUtils.show(this.activity, TextUtils.isEmpty(respData.getMsg()) ? this.activity.getString(R.string.data_error) : respData.getMsg());
            }
        }
        else
        {         
            ToastUtils.show(this.activity, activity.getString(R.string.data_error));     
        }
    }

    @Override
    public void onError(Response<BaseData> response)
    {
        // The error body's message is preferred when it is non-empty; otherwise the generic
        // network-error string is shown.
        if (response != null && response.body() != null)
        {
            String s = response.body().getMsg();
            ToastUtils.show(this.activity, TextUtils.isEmpty(s) ? this.activity.getString(R.string.net_error) : s);
        }
        else
        {
            ToastUtils.show(this.activity, activity.getString(R.string.net_error));
        }
    }

}
