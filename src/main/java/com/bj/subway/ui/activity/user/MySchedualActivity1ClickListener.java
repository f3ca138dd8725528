/*
 * Passes clicks from views bound for MySchedualActivity1 to that activity's onClick, with
 * ButterKnife's DebouncingOnClickListener dropping rapid repeat clicks before doClick runs.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MySchedualActivity1ClickListener extends DebouncingOnClickListener {
    final MySchedualActivity1_ViewBinding binding;
    final MySchedualActivity1 activity;

    MySchedualActivity1ClickListener(MySchedualActivity1_ViewBinding binding, MySchedualActivity1 activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
