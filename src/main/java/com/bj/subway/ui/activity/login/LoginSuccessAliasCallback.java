/*
 * Result handler for the JPush alias set after a successful login; it only logs the numeric result
 * code.
 */
package com.bj.subway.ui.activity.login;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class LoginSuccessAliasCallback implements TagAliasCallback {
  final LoginSuccessCallback loginCallback;

  LoginSuccessAliasCallback(LoginSuccessCallback loginCallback) {
    this.loginCallback = loginCallback;
  }

  @Override
  public void gotResult(int i, String s, Set<String> set) {
    // A non-zero code is logged the same way as success; nothing retries.
    com.orhanobut.logger.Logger.d((Object) ("set alias result is" + i));
  }
}
