/*
 * Third debounced ButterKnife click binding of AskForLeaveActivity. It hands the clicked view to
 * the shared onViewClicked dispatcher, and repeat clicks arriving too quickly never reach doClick.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AskForLeaveThirdClickListener extends DebouncingOnClickListener {
    final AskForLeaveActivity_ViewBinding binding;
    final AskForLeaveActivity activity;

    AskForLeaveThirdClickListener(AskForLeaveActivity_ViewBinding binding, AskForLeaveActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
