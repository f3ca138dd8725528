/*
 * Debounced click handler that passes each accepted click to GuideActivity.onClick with the
 * clicked view, so the activity chooses the action from the view itself.
 */
package com.bj.subway.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideSecondViewClickListener extends DebouncingOnClickListener {
    final GuideActivity_ViewBinding binding;

    final GuideActivity activity;

    GuideSecondViewClickListener(GuideActivity_ViewBinding binding, GuideActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
