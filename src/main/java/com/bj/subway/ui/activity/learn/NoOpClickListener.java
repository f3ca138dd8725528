/*
 * Click listener whose onClick does nothing, so clicks on its view have no effect.
 */
package com.bj.subway.ui.activity.learn;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final DaTiActivity activity;

    NoOpClickListener(DaTiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
