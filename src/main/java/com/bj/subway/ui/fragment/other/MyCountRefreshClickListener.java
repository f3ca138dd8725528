/*
 * A click reloads the month statistics for the period now shown, the same call made after a date
 * is picked.
 */
package com.bj.subway.ui.fragment.other;

import android.view.View;

class MyCountRefreshClickListener implements View.OnClickListener {
    final MyCountFragment fragment;

    MyCountRefreshClickListener(MyCountFragment myCountFragment) {
        this.fragment = myCountFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadMonthStatistics();
    }
}
