/*
 * Closes the selection activity whenever the attached view is clicked, by calling finish on the
 * stored activity.
 */
package com.bj.subway.ui.activity.join;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final SelectApartActivity activity;

    CloseClickListener(SelectApartActivity selectApartActivity) {
        this.activity = selectApartActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
