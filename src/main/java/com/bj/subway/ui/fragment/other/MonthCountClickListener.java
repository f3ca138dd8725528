/*
 * Reloads the month statistics on click for the department held in the fragment's deptId.
 */
package com.bj.subway.ui.fragment.other;

import android.view.View;

class MonthCountClickListener implements View.OnClickListener {
    final MonthCountFragment fragment;

    MonthCountClickListener(MonthCountFragment monthCountFragment) {
        this.fragment=monthCountFragment;
    }

    @Override
    public void onClick(View v) {
        // deptId is read at click time, so the fragment's current value is used.
        fragment.loadStatistics(fragment.deptId);
    }
}
