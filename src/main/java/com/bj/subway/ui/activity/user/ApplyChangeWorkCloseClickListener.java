/*
 * Closes the apply-change-work screen when the view it is bound to is clicked, by calling finish
 * on the activity given at construction.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class ApplyChangeWorkCloseClickListener implements View.OnClickListener {
    final ApplyChangeWorkActivity activity;

    ApplyChangeWorkCloseClickListener(ApplyChangeWorkActivity applyChangeWorkActivity) {
        this.activity = applyChangeWorkActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
