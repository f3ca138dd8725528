/*
 * Relays item clicks to FuneraLeaveActivity.onItemClick with parent, view, position and id
 * unchanged. Unlike the click relays beside it, this listener has no debouncing, so every tap
 * reaches the activity.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.view.View;
import android.widget.AdapterView;

class FuneraLeaveItemClickListener implements AdapterView.OnItemClickListener {
  final FuneraLeaveActivity_ViewBinding binding;
  final FuneraLeaveActivity activity;

  FuneraLeaveItemClickListener(FuneraLeaveActivity_ViewBinding binding, FuneraLeaveActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onItemClick(parent, view, position, id);
  }
}
