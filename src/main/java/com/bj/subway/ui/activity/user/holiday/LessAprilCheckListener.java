/*
 * Reacts to the lessApril check box on ChanjiaActivity: checking it clears rbNan and bigApril and
 * hides llChilder. Every change then refreshes the photo slots and leave days.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.view.View;
import android.widget.CompoundButton;

class LessAprilCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ChanjiaActivity activity;

    LessAprilCheckListener(ChanjiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.rbNan.setChecked(false);
            activity.bigApril.setChecked(false);
            activity.llChilder.setVisibility(View.GONE);
        } else if (!activity.lessApril.isChecked() && !activity.bigApril.isChecked()) {
            activity.llChilder.setVisibility(View.VISIBLE);
        }
        activity.refreshPhotoSlots();
        activity.updateLeaveDays();
    }
}
