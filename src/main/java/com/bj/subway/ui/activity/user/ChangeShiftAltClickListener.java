/*
 * Passes clicks through ButterKnife's debouncing listener, which drops repeated clicks that arrive
 * too close together, and then on to the activity's own onClick handler. The binding reference is
 * stored alongside the activity.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeShiftAltClickListener extends DebouncingOnClickListener {
    final ChangeShiftCheckActivity_ViewBinding binding;
    final ChangeShiftCheckActivity activity;
    ChangeShiftAltClickListener(ChangeShiftCheckActivity_ViewBinding binding, ChangeShiftCheckActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        // The clicked view is passed unchanged, so the activity can branch on its id.
        activity.onClick(view);
    }
}
