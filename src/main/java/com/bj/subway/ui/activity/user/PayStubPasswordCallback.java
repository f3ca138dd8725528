/*
 * Checks the pay stub password result. Code 0 opens MyPayStubActivity and closes the password
 * screen, any other code shows a wrong-password toast, and a failed request shows the data_error
 * message.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;
import android.content.Intent;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.PasswordResultData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class PayStubPasswordCallback extends ProgressCallback<PasswordResultData> {
    final EnterPayStubPasswordActivity activity;

    PayStubPasswordCallback(EnterPayStubPasswordActivity enterPayStubPasswordActivity, Activity hostActivity) {
        super(hostActivity);
        this.activity = enterPayStubPasswordActivity;
    }

    /**
     * This override is empty and does not call super, so ProgressCallback's start handling does
     * not run for this request.
     */
    @Override
    public void onStart(Request<PasswordResultData, ? extends Request> request) {
    }

    @Override
    public void onSuccess(Response<PasswordResultData> response) {
        super.onSuccess(response);
        if (response.body().getCode() != 0) {
            ToastUtils.show(this.activity, "密码错误");
            return;
        }
        this.activity.startActivity(new Intent(this.activity, MyPayStubActivity.class));
        // Finishing after starting the next screen removes the password screen from the back
        // stack.
        this.activity.finish();
    }

    @Override
    public void onError(Response<PasswordResultData> response) {
        ToastUtils.show(this.activity, this.activity.getResources().getString(R.string.data_error));
    }
}
