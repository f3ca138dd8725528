/*
 * Sends clicks from a view bound by PeichanActivity_ViewBinding to PeichanActivity.onViewClicked,
 * which decides the action from the clicked view.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PeichanViewClickListener extends butterknife.internal.DebouncingOnClickListener {
    final PeichanActivity_ViewBinding binding;
    final PeichanActivity activity;

    PeichanViewClickListener(PeichanActivity_ViewBinding viewBinding, PeichanActivity target) {
        binding=viewBinding;
        activity=target;
    }

    /**
     * Called only for clicks the debouncing base accepts.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
