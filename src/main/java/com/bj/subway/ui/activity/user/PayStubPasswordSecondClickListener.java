/*
 * Second Butter Knife click binding on the password screen, built the same way as the first. It
 * sends debounced clicks to the same onViewClicked method, which receives the clicked view, so
 * both bindings share one handler.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayStubPasswordSecondClickListener extends DebouncingOnClickListener {
    final EnterPayStubPasswordActivity_ViewBinding binding;
    final EnterPayStubPasswordActivity activity;

    PayStubPasswordSecondClickListener(EnterPayStubPasswordActivity_ViewBinding enterPayStubPasswordActivity_ViewBinding, EnterPayStubPasswordActivity enterPayStubPasswordActivity) {
        this.binding = enterPayStubPasswordActivity_ViewBinding;
        this.activity = enterPayStubPasswordActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
