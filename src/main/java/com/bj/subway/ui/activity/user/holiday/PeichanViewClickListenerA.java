/*
 * Routes clicks from a view wired by PeichanActivity_ViewBinding to PeichanActivity.onViewClicked,
 * which branches on the view.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PeichanViewClickListenerA extends DebouncingOnClickListener {
  final PeichanActivity_ViewBinding binding;
  final PeichanActivity activity;

  PeichanViewClickListenerA(PeichanActivity_ViewBinding binding, PeichanActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Reached only after ButterKnife's debouncing base lets the click through.
   */
  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
