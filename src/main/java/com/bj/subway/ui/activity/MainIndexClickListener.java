/*
 * Click listener fixed to one tab index; each click asks MainActivity to select that tab, so one
 * instance exists per tab.
 */
package com.bj.subway.ui.activity;

import android.view.View;

class MainIndexClickListener implements View.OnClickListener {

    final MainActivity activity;
    final int index;

    MainIndexClickListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(index);
    }

}
