/*
 * Sends clicks from views bound for SelectBanchiActivity to the activity's onClick, after
 * ButterKnife's DebouncingOnClickListener has dropped rapid repeat clicks.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectBanchiClickListener extends DebouncingOnClickListener {
    final SelectBanchiActivity_ViewBinding binding;
    final SelectBanchiActivity activity;

    SelectBanchiClickListener(SelectBanchiActivity_ViewBinding binding, SelectBanchiActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
