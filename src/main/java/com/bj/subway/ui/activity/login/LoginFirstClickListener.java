/*
 * Debounced click listener for the login screen that sends each accepted tap to
 * LoginActivity.onClick along with the tapped view.
 */
package com.bj.subway.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginFirstClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;
  final LoginActivity activity;

  LoginFirstClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The activity switches on the view to choose the action.
    activity.onClick(view);
  }
}
