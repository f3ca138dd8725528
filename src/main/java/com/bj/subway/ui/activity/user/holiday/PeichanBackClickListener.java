/*
 * Finishes the PeichanActivity it was built with whenever the view it is attached to is clicked.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.view.View;

class PeichanBackClickListener implements View.OnClickListener {
    final PeichanActivity activity;

    PeichanBackClickListener(PeichanActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
