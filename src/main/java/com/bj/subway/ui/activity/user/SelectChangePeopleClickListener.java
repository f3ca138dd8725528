/*
 * Sends clicks from views bound for SelectChangePeopleActivity to the activity's onClick, after
 * ButterKnife's DebouncingOnClickListener has dropped rapid repeat clicks.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectChangePeopleClickListener extends DebouncingOnClickListener {
    final SelectChangePeopleActivity_ViewBinding binding;
    final SelectChangePeopleActivity activity;

    SelectChangePeopleClickListener(SelectChangePeopleActivity_ViewBinding binding, SelectChangePeopleActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
