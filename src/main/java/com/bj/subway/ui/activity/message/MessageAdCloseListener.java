/*
 * Finishes the notice list screen when the view it is set on is clicked.
 */
package com.bj.subway.ui.activity.message;

import android.view.View;

class MessageAdCloseListener implements View.OnClickListener {
    final MessageAdListActivity activity;

    MessageAdCloseListener( MessageAdListActivity activity ){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
