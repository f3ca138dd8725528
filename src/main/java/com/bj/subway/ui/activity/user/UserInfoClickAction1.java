/*
 * Routes clicks on a view bound for the user info page to the activity's single onClick, handing
 * over the clicked view.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoClickAction1 extends DebouncingOnClickListener {
    final UserInfoActivity_ViewBinding binding;

    final UserInfoActivity activity;

    UserInfoClickAction1(UserInfoActivity_ViewBinding finder, UserInfoActivity source) {
        this.binding = finder;
        this.activity = source;
    }

    @Override
    public void doClick(View view) {
        // Butter Knife's debouncing base class calls doClick only for clicks it lets through.
        activity.onClick(view);
    }
}
