/*
 * Plain click listener in this package that finishes SelectApartActivity, from the join package,
 * when its view is tapped.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

import com.bj.subway.ui.activity.join.SelectApartActivity;

class SelectBuMenCloseListener implements View.OnClickListener {
    final SelectApartActivity activity;

    SelectBuMenCloseListener(SelectApartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
