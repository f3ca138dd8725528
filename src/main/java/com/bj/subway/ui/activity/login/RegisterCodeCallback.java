/*
 * Handles the response to the verification-code request on the registration screen. On code 0 it
 * starts a countdown on the activity's tvCode view; otherwise it shows the server message or a
 * generic data error. Network failures show the server's message when present, else the network
 * error text.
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

class RegisterCodeCallback extends ProgressCallback<BaseData> {
  final RegisterActivity registerActivity;

  RegisterCodeCallback(RegisterActivity activity, Activity hostActivity) {
    super(hostActivity);
    this.registerActivity = activity;
  }

  @Override
  public void onSuccess(Response<BaseData> response) {
    super.onSuccess(response);
    BaseData data = response.body();
    if (response == null || data == null) {
      ToastUtils.show(registerActivity, registerActivity.getString(R.string.data_error));
      return;
    }

    if (data.getCode() == 0) {
      // A new holder is stored on the activity for each successful request, so verifyTimer refers
      // to the countdown from the latest code sent.
      registerActivity.verifyTimer = new CountdownHolder(registerActivity, registerActivity.tvCode);
      registerActivity.verifyTimer.start();
      return;
    }

    String msg = data.getMsg();

    ToastUtils.show(registerActivity, TextUtils.isEmpty(msg) ? registerActivity.getString(R.string.data_error) : data.getMsg());
  }

  @Override
  public void onError(Response<BaseData> response) {
    if (response == null || response.body() == null) {
      ToastUtils.show(registerActivity, registerActivity.getString(R.string.net_error));
      return;
    }

    String msg = response.body().getMsg();
    // A null or empty message falls back to the network error text.
    if (TextUtils.isEmpty(msg)) {
      msg = registerActivity.getString(R.string.net_error);
    }
    ToastUtils.show(registerActivity, msg);
  }
}
