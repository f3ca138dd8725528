/*
 * Sends clicks from views bound for MySchedualStationActivity to the activity's onClick.
 * ButterKnife's DebouncingOnClickListener drops rapid repeat clicks first, so a quick double tap
 * runs the handler once.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MySchedualStationSecondClickListener extends DebouncingOnClickListener {
    final MySchedualStationActivity_ViewBinding binding;
    final MySchedualStationActivity activity;

    MySchedualStationSecondClickListener(MySchedualStationActivity_ViewBinding binding, MySchedualStationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
