/*
 * Handles the login response. On code 0 it sets the user id as the JPush alias, stores the session
 * and profile fields in AppPrefs, opens the screen matching the join flag and closes
 * LoginActivity. Other codes or a missing body show a toast. onError prefers the server's message
 * and falls back to the generic network error text.
 */
package com.bj.subway.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.bj.subway.R;
import com.bj.subway.bean.LoginData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.ui.activity.MainActivity;
import com.bj.subway.ui.activity.join.ApplyJoinActivity;
import com.bj.subway.ui.activity.join.ApplyStatusActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class LoginSuccessCallback extends ProgressCallback<LoginData> {
  final LoginActivity loginActivity;

  LoginSuccessCallback(LoginActivity loginActivity, Activity activity) {
    super(activity);
    this.loginActivity = loginActivity;
  }

  @Override
  public void onSuccess(Response<LoginData> response) {
    super.onSuccess(response);
    LoginData loginData = response.body();
    if (response==null||loginData==null){
      ToastUtils.show(loginActivity, loginActivity.getString(R.string.data_error));
      return;
    }

    // Only code 0 counts as a successful login; any other code falls through to the server-message
    // toast at the end.
    if (loginData.getCode() == 0) {
      JPushInterface.setAlias(loginActivity, loginData.getData().getUserId(), new LoginSuccessAliasCallback(this));
      AppPrefs.setToken(loginActivity, loginData.getData().getToken());
      AppPrefs.setUsername(loginActivity, loginData.getData().getUsername());
      AppPrefs.setStaffPhone(loginActivity, loginData.getData().getIphone());
      // A null join flag is saved as check status 0; otherwise the string is parsed, so "2" is
      // saved as 2.
      AppPrefs.setCheckStatus(loginActivity, loginData.getData().getJoinOrnot() == null ? 0 : Integer.parseInt(loginData.getData().getJoinOrnot()));
      AppPrefs.setFaceToken(loginActivity, loginData.getData().getFaceToken() == null ? "" : loginData.getData().getFaceToken());
      AppPrefs.setUserId(loginActivity, loginData.getData().getUserId());
      AppPrefs.setDeptId(loginActivity, loginData.getData().getDeptId());
      AppPrefs.setXzjb(loginActivity, loginData.getData().getXingZhengJiBie() == null ? "" : loginData.getData().getXingZhengJiBie());
      AppPrefs.setDeptType(loginActivity, loginData.getData().getDeptType() == null ? "" : loginData.getData().getDeptType());
      Intent intent = new Intent();
      // Routing by join flag: null or "0" opens ApplyJoinActivity, "1" opens ApplyStatusActivity
      // with status 1, "2" opens MainActivity, and any other value, such as "3", opens
      // ApplyStatusActivity with status 3.
      if (loginData.getData().getJoinOrnot() == null || loginData.getData().getJoinOrnot().equals("0")) {
        intent.setClass(loginActivity, ApplyJoinActivity.class);
      } else if (loginData.getData().getJoinOrnot().equals("1")) {
        intent.setClass(loginActivity, ApplyStatusActivity.class);
        intent.putExtra("status", 1);
      } else if (loginData.getData().getJoinOrnot().equals("2")) {
        intent.setClass(loginActivity, MainActivity.class);
      } else {
        intent.setClass(loginActivity, ApplyStatusActivity.class);
        intent.putExtra("status", 3);
      }
      loginActivity.startActivity(intent);
      // Finishing the login screen means Back does not return to it after login.
      loginActivity.finish();
      return;
    }

    String msg = response.body().getMsg();
    ToastUtils.show(loginActivity, msg == null ? loginActivity.getString(R.string.data_error) : msg);
  }

  @Override
  public void onError(Response<LoginData> response) {
    if (response == null || response.body() == null) {
      ToastUtils.show(loginActivity, loginActivity.getString(R.string.net_error));
      return;
    }

    String msg = response.body().getMsg();
    // A null or empty server message is replaced by the network error text.
    if (TextUtils.isEmpty(msg)) {
      msg = loginActivity.getString(R.string.net_error);
    }

    ToastUtils.show(loginActivity, msg);
  }
}
