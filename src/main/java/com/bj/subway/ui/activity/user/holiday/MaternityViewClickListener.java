/*
 * Forwards clicks from a view bound by MaternityOneActivity_ViewBinding to
 * MaternityOneActivity.onViewClicked, which picks the action by the view.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MaternityViewClickListener extends butterknife.internal.DebouncingOnClickListener {
    final MaternityOneActivity_ViewBinding binding;
    final MaternityOneActivity activity;

    MaternityViewClickListener(MaternityOneActivity_ViewBinding viewBinding, MaternityOneActivity target) {
        binding=viewBinding;
        activity=target;
    }

    /**
     * ButterKnife's debouncing base calls this only for accepted clicks, so rapid repeat taps are
     * dropped.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
