/*
 * Hands a debounced click from a view bound in CheckApplyActivity_ViewBinding to the activity's
 * onClick, after ButterKnife's base class has dropped rapid repeat taps.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckApplyClickListener5 extends DebouncingOnClickListener {
    final CheckApplyActivity_ViewBinding binding;
    final CheckApplyActivity target;

    CheckApplyClickListener5(CheckApplyActivity_ViewBinding checkApplyActivity_ViewBinding, CheckApplyActivity checkApplyActivity) {
        this.binding = checkApplyActivity_ViewBinding;
        this.target = checkApplyActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
