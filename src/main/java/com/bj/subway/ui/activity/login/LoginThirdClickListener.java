/*
 * Debounced login-screen click listener that forwards the tapped view to LoginActivity.onClick,
 * where the view selects what happens.
 */
package com.bj.subway.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginThirdClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;
  final LoginActivity activity;

  LoginThirdClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The parent class drops rapid repeat taps before this runs.
    activity.onClick(view);
  }
}
