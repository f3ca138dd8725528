/*
 * On any click, asks DayCountFragment to request statistics again for the department id currently
 * held in its deptId field.
 */
package com.bj.subway.ui.fragment.other;

import android.view.View;

class DayCountClickListener implements View.OnClickListener {
    final DayCountFragment fragment;

    DayCountClickListener(DayCountFragment fragmenttmp) {
        this.fragment = fragmenttmp;
    }

    @Override
    public void onClick(View v) {
        this.fragment.requestStatistics(this.fragment.deptId);
    }
}
