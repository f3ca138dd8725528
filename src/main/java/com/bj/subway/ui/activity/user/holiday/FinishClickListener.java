/*
 * Closes ChanjiaActivity when the attached view is clicked, by calling finish on it directly.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final ChanjiaActivity activity;

    FinishClickListener(ChanjiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
