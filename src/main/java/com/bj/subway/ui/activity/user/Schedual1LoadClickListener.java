/*
 * Calls MySchedualActivity1's loadSchedule with mode 0 when the attached view is clicked,
 * requesting a full-page schedule load.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class Schedual1LoadClickListener implements View.OnClickListener {
    final MySchedualActivity1 activity;

    Schedual1LoadClickListener(MySchedualActivity1 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadSchedule(0);
    }
}
