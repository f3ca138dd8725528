/*
 * Butter Knife click binding for a view on the password screen. DebouncingOnClickListener drops
 * clicks that arrive too close together and passes the rest to the activity's onViewClicked along
 * with the clicked view.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayStubPasswordClickListener extends DebouncingOnClickListener {
    final EnterPayStubPasswordActivity_ViewBinding binding;
    final EnterPayStubPasswordActivity activity;

    PayStubPasswordClickListener(EnterPayStubPasswordActivity_ViewBinding enterPayStubPasswordActivity_ViewBinding, EnterPayStubPasswordActivity enterPayStubPasswordActivity) {
        this.binding = enterPayStubPasswordActivity_ViewBinding;
        this.activity = enterPayStubPasswordActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
