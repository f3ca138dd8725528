/*
 * Back-button handler for the user info page: a tap finishes UserInfoActivity and does nothing
 * else.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class UserInfoBackClickListener implements View.OnClickListener {

    final UserInfoActivity activity;

    UserInfoBackClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
