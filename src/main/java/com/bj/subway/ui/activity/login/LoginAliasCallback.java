/*
 * Gets the result of the JPush alias request made on the login screen and only writes the result
 * code to the debug log.
 */
package com.bj.subway.ui.activity.login;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class LoginAliasCallback implements TagAliasCallback {
  final LoginActivity activity;

  LoginAliasCallback(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void gotResult(int i, String s, Set<String> set) {
    // The alias string and tag set are ignored.
    com.orhanobut.logger.Logger.d((Object) ("set alias result is" + i));
  }
}
