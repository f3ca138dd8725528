/*
 * Sends clicks on a view wired by BingjiaActivity_ViewBinding to BingjiaActivity.onViewClicked,
 * which picks the action from the clicked view.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BingjiaViewClickListenerA extends DebouncingOnClickListener {
  final BingjiaActivity_ViewBinding binding;
  final BingjiaActivity activity;

  BingjiaViewClickListenerA(BingjiaActivity_ViewBinding binding, BingjiaActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * ButterKnife's debouncing base calls this only for clicks it lets through, so rapid repeat taps
   * are dropped.
   */
  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
