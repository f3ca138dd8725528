/*
 * Closes the common message list screen when the view it is set on is tapped, without setting any
 * result.
 */
package com.bj.subway.ui.activity.message;

import android.view.View;

class CommMessageCloseListener implements View.OnClickListener{
    final CommMessageListActivity activity;

    CommMessageCloseListener( CommMessageListActivity activity ){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
