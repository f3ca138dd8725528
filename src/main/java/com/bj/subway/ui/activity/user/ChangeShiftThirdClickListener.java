/*
 * Passes a debounced click on to the change-shift activity's onViewClicked with the clicked view,
 * which is the same handler the first and second listeners call.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeShiftThirdClickListener extends DebouncingOnClickListener {
    final ChangeShiftActivity_ViewBinding binding;
    final ChangeShiftActivity activity;

    ChangeShiftThirdClickListener(ChangeShiftActivity_ViewBinding binding, ChangeShiftActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
