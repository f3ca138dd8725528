/*
 * Keeps the activity's comma-terminated leader names and ids in step with checkbox clicks:
 * checking appends them, unchecking removes them.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.view.View;
import android.widget.CheckBox;

class LeadCheckClickListener implements View.OnClickListener {
    final LeadActivity activity;

    LeadCheckClickListener(LeadActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onClick(View v) {
        int i;
        if (((CheckBox)v).isChecked()) {
            activity.selectedLeader+= ((CheckBox)v).getText().toString().trim() + ",";
            for (i= 0; i < activity.dataList.size(); i++) {
                // Matching uses the untrimmed label, unlike the name appended above, and every
                // user with that name adds an id.
                if (((CheckBox)v).getText().toString().equals(activity.dataList.get(i).getUsername())) activity.selectedLeaderId+=
                (activity.dataList.get(i).getUserId() + ",");
            }
        } else {
            // The leading comma lets the first entry match: "A,B," becomes ",A,B,", minus ",A,"
            // gives ",B,", then substring(1) gives "B,".
            activity.selectedLeader = ("," + activity.selectedLeader).replace("," + ((CheckBox)v).getText().toString().trim() + ",", ",").substring(1);
            for (i= 0; i < activity.dataList.size(); i++) {
                if (((CheckBox)v).getText().toString().equals(activity.dataList.get(i).getUsername()))
                    activity.selectedLeaderId = ("," + activity.selectedLeaderId).replace(("," + activity.dataList.get(i).getUserId() + ","), ",").substring(1);
            }
        }
    }
}
