package com.bj.subway.ui.activity.message;

import android.view.View;

/**
 * Finishes MessageSetActivityNew when the view it is set on is clicked.
 */
class MessageSetCloseListener implements View.OnClickListener {
    final MessageSetActivityNew activity;

    MessageSetCloseListener(MessageSetActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
