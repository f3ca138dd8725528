/*
 * Debounced click handler that sends clicks on the views it is bound to on to
 * ApplyCardActivity.onViewClicked, after the ButterKnife base class drops rapid repeat taps.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyCardClickListener extends DebouncingOnClickListener {
    final ApplyCardActivity_ViewBinding binding;
    final ApplyCardActivity activity;

    ApplyCardClickListener(ApplyCardActivity_ViewBinding binding, ApplyCardActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The activity tells the views apart by the View passed here.
        activity.onViewClicked(view);
    }
}
