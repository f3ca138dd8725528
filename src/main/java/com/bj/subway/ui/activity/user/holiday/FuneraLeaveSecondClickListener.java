/*
 * Another debounced click relay for FuneraLeaveActivity. Each instance serves one bound view and
 * hands that view to onViewClicked, so the view itself identifies the tapped control.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FuneraLeaveSecondClickListener extends DebouncingOnClickListener {
  final FuneraLeaveActivity_ViewBinding binding;
  final FuneraLeaveActivity activity;

  FuneraLeaveSecondClickListener(FuneraLeaveActivity_ViewBinding binding, FuneraLeaveActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
