/*
 * Opens the suggestion screen in new-feedback mode. It sets tag "1" on the activity's shared
 * intent, replacing any tag a list click left there, and then starts that intent.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class FeedbackSubmitClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackSubmitClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.suggestIntent.putExtra("tag", "1");
        this.activity.startActivity(this.activity.suggestIntent);
    }
}
