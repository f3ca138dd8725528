/*
 * Second ButterKnife debounced click binding of AskForLeaveActivity. Like the others, it passes
 * the clicked view to onViewClicked, which decides the action from that view. Rapid repeat clicks
 * are filtered out before doClick runs.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AskForLeaveSecondClickListener extends DebouncingOnClickListener {
    final AskForLeaveActivity_ViewBinding binding;
    final AskForLeaveActivity activity;

    AskForLeaveSecondClickListener(AskForLeaveActivity_ViewBinding binding, AskForLeaveActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
