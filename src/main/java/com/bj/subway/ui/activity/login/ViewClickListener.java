/*
 * Click listener that ForgetPassActivity_ViewBinding attaches to the code button. It extends
 * ButterKnife's DebouncingOnClickListener, so a rapid repeat tap is filtered out before doClick
 * forwards the view to ForgetPassActivity.onClick.
 */
package com.bj.subway.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewClickListener extends DebouncingOnClickListener
{
    final ForgetPassActivity_ViewBinding binding;
    final ForgetPassActivity activity;
    
    ViewClickListener(ForgetPassActivity_ViewBinding binding, ForgetPassActivity activity)
    {
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view)
    {
        this.activity.onClick(view);
    }

}
