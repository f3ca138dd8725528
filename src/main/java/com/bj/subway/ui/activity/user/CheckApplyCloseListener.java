/*
 * Finishes the check-apply activity when the view it is attached to is clicked, closing that
 * screen.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class CheckApplyCloseListener implements View.OnClickListener {
    final CheckApplyActivity activity;
    CheckApplyCloseListener(CheckApplyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
