/*
 * Routes the toolbar's navigation tap to finishWithResult, so leaving through the toolbar sets the
 * same result as the system back button.
 */
package com.bj.subway.ui.activity.message;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SaveMsgSaveTimeActivity activity;

    BackClickListener( SaveMsgSaveTimeActivity activity ){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithResult();
    }
}
