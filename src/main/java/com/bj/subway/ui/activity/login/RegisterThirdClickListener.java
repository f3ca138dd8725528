/*
 * Debounced registration-screen listener that passes each accepted tap's view to
 * RegisterActivity.onClick, where the action is chosen.
 */
package com.bj.subway.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterThirdClickListener extends DebouncingOnClickListener {
  final RegisterActivity_ViewBinding binding;
  final RegisterActivity activity;

  RegisterThirdClickListener(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Only forwarding happens here; the behaviour is in the activity.
    activity.onClick(view);
  }
}
