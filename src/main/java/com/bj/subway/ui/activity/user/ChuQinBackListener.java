/*
 * Finishes ChuQinActivity when the view it is attached to is clicked, so that view acts as a back
 * button.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class ChuQinBackListener implements View.OnClickListener {
    final ChuQinActivity activity;

    ChuQinBackListener(ChuQinActivity chuQinActivity) {
        this.activity = chuQinActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
