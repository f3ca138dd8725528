/*
 * Finishes ChuqinTypeActivity when the view it is set on is clicked, closing the leave-type
 * picker.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class ChuQinTypeBackListener implements View.OnClickListener {
    final ChuqinTypeActivity activity;

    ChuQinTypeBackListener(ChuqinTypeActivity chuqinTypeActivity) {
        this.activity = chuqinTypeActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
