package com.bj.subway.ui.activity.clock;

import android.view.View;

class SelectBuMenCloseListener implements View.OnClickListener {
    final SelectBuMenActivity activity;

    SelectBuMenCloseListener(SelectBuMenActivity activity) {
        this.activity = activity;
    }

    /**
     * Finishes the activity without setting any result first.
     */
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
