/*
 * Toolbar back handler for ForgetPassActivity: any click on the navigation icon simply finishes
 * the held activity, closing the reset screen.
 */
package com.bj.subway.ui.activity.login;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
    final ForgetPassActivity activity;
    
    FinishClickListener(ForgetPassActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view)
    {
        this.activity.finish();
    }
    
}
