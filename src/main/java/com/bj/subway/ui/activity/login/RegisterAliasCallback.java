/*
 * Receives the JPush alias result after registration succeeds and writes only the returned code to
 * the debug log.
 */
package com.bj.subway.ui.activity.login;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class RegisterAliasCallback implements TagAliasCallback {
  final RegisterSuccessCallback registerCallback;

  RegisterAliasCallback(RegisterSuccessCallback registerCallback) {
    this.registerCallback = registerCallback;
  }

  @Override
  public void gotResult(int i, String s, Set<String> set) {
    // The alias and tag set from the result are ignored.
    com.orhanobut.logger.Logger.d((Object) ("set alias result is" + i));
  }
}
