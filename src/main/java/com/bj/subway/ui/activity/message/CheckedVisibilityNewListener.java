/*
 * Does the same as the MessageSetActivity toggle but for MessageSetActivityNew: checked makes its
 * llSetItem visible, and unchecked sets it GONE, which collapses its space.
 */
package com.bj.subway.ui.activity.message;

import android.view.View;
import android.widget.CompoundButton;

class CheckedVisibilityNewListener implements CompoundButton.OnCheckedChangeListener {
    final MessageSetActivityNew activity;

    CheckedVisibilityNewListener(MessageSetActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.llSetItem.setVisibility (View.VISIBLE);
        } else {
            activity.llSetItem.setVisibility (View.GONE);
        }
    }
}
