/*
 * Routes clicks from a view bound by HunjiaActivity_ViewBinding to HunjiaActivity.onViewClicked,
 * which decides the action by the view.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HunjiaViewClickListener extends DebouncingOnClickListener {
  final HunjiaActivity_ViewBinding binding;
  final HunjiaActivity activity;

  HunjiaViewClickListener(HunjiaActivity_ViewBinding binding, HunjiaActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Called only for clicks the ButterKnife debouncing base accepts.
   */
  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
