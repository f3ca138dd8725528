/*
 * Reacts to one checkbox of ChanjiaActivity. Checking it clears lessApril and bigApril and shows
 * llChilder. Every change, on or off, refreshes the photo slots and recomputes the leave days.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.view.View;
import android.widget.CompoundButton;

class ChanjiaCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final ChanjiaActivity activity;

  ChanjiaCheckedListener(ChanjiaActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
        activity.lessApril.setChecked(false);
        activity.bigApril.setChecked(false);
        activity.llChilder.setVisibility(View.VISIBLE);
    }
    // These two calls also run when the box is unchecked, so the slots and days follow either
    // state.
    activity.refreshPhotoSlots();
    activity.updateLeaveDays();
  }
}
