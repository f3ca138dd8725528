/*
 * Plain click listener, without debouncing, that closes RegisterActivity when tapped.
 */
package com.bj.subway.ui.activity.login;

import android.view.View;

class RegisterBackClickListener implements View.OnClickListener {
  final RegisterActivity activity;

  RegisterBackClickListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
