/*
 * Forwards each click on a view bound for ApplyChangeWorkActivity to the activity's onClick, after
 * ButterKnife's DebouncingOnClickListener base has filtered out rapid repeat clicks.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyChangeWorkClickListener2 extends DebouncingOnClickListener {
    final ApplyChangeWorkActivity_ViewBinding binding;
    final ApplyChangeWorkActivity activity;

    ApplyChangeWorkClickListener2(ApplyChangeWorkActivity_ViewBinding binding, ApplyChangeWorkActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Only clicks that the debouncing base lets through reach this method.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
