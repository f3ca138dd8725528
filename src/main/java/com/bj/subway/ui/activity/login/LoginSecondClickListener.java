/*
 * Debounced login-screen listener whose doClick hands the tapped view straight to
 * LoginActivity.onClick, which decides the action from that view.
 */
package com.bj.subway.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginSecondClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;
  final LoginActivity activity;

  LoginSecondClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // No logic here beyond forwarding.
    activity.onClick(view);
  }
}
