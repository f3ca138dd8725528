/*
 * Passes clicks from a view bound for WaitApplyCardActivity to that activity's onClick, handing
 * over the clicked view.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class WaitApplyCardClickAction1 extends butterknife.internal.DebouncingOnClickListener {
    final WaitApplyCardActivity_ViewBinding binding;

    final WaitApplyCardActivity activity;

    WaitApplyCardClickAction1(WaitApplyCardActivity_ViewBinding finder, WaitApplyCardActivity source) {
        this.binding = finder;
        this.activity = source;
    }

    @Override
    public void doClick(View view) {
        // Only clicks let through by the debouncing base class reach here.
        activity.onClick(view);
    }
}
