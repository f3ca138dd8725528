/*
 * Forwards clicks on views bound for ApplyChangeWorkActivity to that activity's onClick.
 * ButterKnife's DebouncingOnClickListener base filters out rapid repeat clicks and calls doClick
 * only for the ones it accepts.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyChangeWorkClickListener extends DebouncingOnClickListener {
    final ApplyChangeWorkActivity_ViewBinding binding;
    final ApplyChangeWorkActivity activity;

    ApplyChangeWorkClickListener(ApplyChangeWorkActivity_ViewBinding binding, ApplyChangeWorkActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
