/*
 * Another debounced login-screen listener; repeated taps are filtered by the parent class before
 * the view reaches LoginActivity.onClick here.
 */
package com.bj.subway.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginFourthClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;
  final LoginActivity activity;

  LoginFourthClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Same shared handler as the other login listeners.
    activity.onClick(view);
  }
}
