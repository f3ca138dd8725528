/*
 * Finishes the MaternityOneActivity it was built with when the view it is attached to is clicked.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.view.View;

class MaternityBackClickListener implements View.OnClickListener {
    final MaternityOneActivity activity;

    MaternityBackClickListener(MaternityOneActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
