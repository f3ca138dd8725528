/*
 * Finishes the feedback activity it was built with whenever the view it is attached to is clicked.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class FeedbackCloseClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackCloseClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
