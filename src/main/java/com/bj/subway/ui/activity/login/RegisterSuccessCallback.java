/*
 * Handles the registration response. On code 0 it sets the user id as the JPush alias, saves the
 * token, name, phone, face token and user id in AppPrefs, closes all open activities through
 * MyApplication and starts ApplyJoinActivity or MainActivity. Other codes show the server message
 * or a data error; onError shows the server message or a network error. onStart has an empty body,
 * so the parent's start handling does not run for this request.
 */
package com.bj.subway.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.bj.subway.MyApplication;
import com.bj.subway.R;
import com.bj.subway.bean.RegistData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.ui.activity.MainActivity;
import com.bj.subway.ui.activity.join.ApplyJoinActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class RegisterSuccessCallback extends ProgressCallback<RegistData> {
  final RegisterActivity registerActivity;

  RegisterSuccessCallback(RegisterActivity activity, Activity hostActivity) {
    super(hostActivity);
    this.registerActivity = activity;
  }

  @Override
  public void onStart(Request<RegistData, ? extends Request> request) {

  }

  @Override
  public void onSuccess(Response<RegistData> response) {
    super.onSuccess(response);
    RegistData registData = response.body();
    if (response==null||registData==null){
      ToastUtils.show(registerActivity, registerActivity.getString(R.string.data_error));
      return;
    }

    if (registData.getCode() == 0) {
      JPushInterface.setAlias(registerActivity, registData.getData().getUserId(), new RegisterAliasCallback(this));
      AppPrefs.setToken(registerActivity, registData.getData().getToken());
      AppPrefs.setUsername(registerActivity, registData.getData().getUsername());
      AppPrefs.setStaffPhone(registerActivity, registData.getData().getIphone());
      AppPrefs.setFaceToken(registerActivity, registData.getData().getFaceToken() == null ? "" : registData.getData().getFaceToken());
      AppPrefs.setUserId(registerActivity, registData.getData().getUserId());
      // Every open activity is finished before the next screen starts, so the login and register
      // screens are not left behind it.
      MyApplication.getInstance().finishAllActivities();
      Intent intent = new Intent();
      // Join flag "0" leads to ApplyJoinActivity; any other value, such as "1" or "2", goes
      // straight to MainActivity, unlike login, which sends pending states to a status screen.
      if (registData.getData().getJoinOrnot().equals("0")) {
        intent.setClass(MyApplication.getInstance(), ApplyJoinActivity.class);
        // NEW_TASK lets the screen start outside the existing activity stack, and CLEAR_TOP
        // removes any activities above an existing instance of the target.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
      } else {
        intent.setClass(MyApplication.getInstance(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      registerActivity.startActivity(intent);
      return;
    }

    String msg = registData.getMsg();
    ToastUtils.show(registerActivity, TextUtils.isEmpty(msg) ? registerActivity.getString(R.string.data_error) : registData.getMsg());
  }

  @Override
  public void onError(Response<RegistData> response) {
    if (response == null || response.body() == null) {
      ToastUtils.show(registerActivity, registerActivity.getString(R.string.net_error));
      return;
    }

    String msg = response.body().getMsg();
    // A null or empty message falls back to the network error text.
    ToastUtils.show(registerActivity, TextUtils.isEmpty(msg) ? registerActivity.getString(R.string.net_error) : msg);
  }
}
