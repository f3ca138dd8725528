/*
 * ButterKnife debounced click binding for AskForLeaveActivity. It forwards the clicked view to
 * onViewClicked, which tells the bound views apart by the view it receives.
 * DebouncingOnClickListener drops rapid repeat clicks.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AskForLeaveFirstClickListener extends DebouncingOnClickListener {
    final AskForLeaveActivity_ViewBinding binding;
    final AskForLeaveActivity activity;

    AskForLeaveFirstClickListener(AskForLeaveActivity_ViewBinding binding, AskForLeaveActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
