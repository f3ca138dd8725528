/*
 * Makes the leave-type checkboxes of ChuqinTypeActivity act as a single choice. Checking a box
 * records its trimmed text as selectedType, records the matching leave id, and unchecks every
 * other box. Unchecking it resets selectedType to empty and selectedTypeId to 0.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;
import android.widget.CheckBox;

class ChuQinTypeCheckListener implements View.OnClickListener {
    final ChuqinTypeActivity activity;
    ChuQinTypeCheckListener(ChuqinTypeActivity chuqinTypeActivity) {
        this.activity = chuqinTypeActivity;
    }

    @Override
    public void onClick(View view) {
        if (((CheckBox) view).isChecked()) {
            this.activity.selectedType = ((CheckBox) view).getText().toString().trim();
            for (int i = 0; i < this.activity.checkBoxes.size(); i++) {
                // Boxes beyond the leave-type list are skipped, which keeps leaveTypes.get(i) in
                // range. Box i must show leaveTypes entry i for the id lookup to pick the right
                // id.
                if (i < this.activity.leaveTypes.size()) {
                    if (this.activity.selectedType.equals(this.activity.checkBoxes.get(i).getText().toString().trim())) {
                        this.activity.selectedTypeId = this.activity.leaveTypes.get(i).getLeaveId();
                    }
                    if (!((CheckBox) view).getText().toString().trim().equals(this.activity.checkBoxes.get(i).getText().toString().trim())) {
                        this.activity.checkBoxes.get(i).setChecked(false);
                    }
                }
            }
            return;
        }
        this.activity.selectedType = "";
        this.activity.selectedTypeId = 0;
    }
}
