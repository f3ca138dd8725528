/*
 * Relays each debounced tap on the forgot-password screen to ForgetPassActivity.onClick, which
 * picks the action from the view it is given.
 */
package com.bj.subway.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPassFirstClickListener extends DebouncingOnClickListener {
  final ForgetPassActivity_ViewBinding binding;
  final ForgetPassActivity activity;

  ForgetPassFirstClickListener(ForgetPassActivity_ViewBinding binding, ForgetPassActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // All handling lives in the activity; this class only forwards the view.
    activity.onClick(view);
  }
}
