/*
 * Closes MySchedualActivity by calling its finish method when the attached view is clicked.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class SchedualCloseListener implements View.OnClickListener {
    final MySchedualActivity activity;

    SchedualCloseListener(MySchedualActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
