/*
 * Finishes HunjiaActivity on any click of its view, at once and without debouncing.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.view.View;

class HunjiaBackClickListener implements View.OnClickListener {
  final HunjiaActivity activity;

  HunjiaBackClickListener(HunjiaActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
