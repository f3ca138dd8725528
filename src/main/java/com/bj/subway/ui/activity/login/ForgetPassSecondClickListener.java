/*
 * A second debounced listener for the forgot-password screen that passes the tapped view to the
 * same ForgetPassActivity.onClick handler.
 */
package com.bj.subway.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPassSecondClickListener extends DebouncingOnClickListener {
  final ForgetPassActivity_ViewBinding binding;
  final ForgetPassActivity activity;

  ForgetPassSecondClickListener(ForgetPassActivity_ViewBinding binding, ForgetPassActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view tells the activity which control was pressed.
    activity.onClick(view);
  }
}
