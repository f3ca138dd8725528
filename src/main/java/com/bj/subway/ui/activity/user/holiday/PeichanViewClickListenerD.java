/*
 * Hands clicks from a view bound by PeichanActivity_ViewBinding to PeichanActivity.onViewClicked,
 * which branches on the clicked view.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PeichanViewClickListenerD extends DebouncingOnClickListener {
  final PeichanActivity_ViewBinding binding;
  final PeichanActivity activity;

  PeichanViewClickListenerD(PeichanActivity_ViewBinding binding, PeichanActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Called only for clicks the debouncing base accepts, so double taps act once.
   */
  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
