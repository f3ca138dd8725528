/*
 * Relays a debounced click on a view bound by ChuQinActivity_ViewBinding to
 * ChuQinActivity.onViewClicked, which receives the clicked View itself.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChuQinViewClickListener1 extends DebouncingOnClickListener {
    final ChuQinActivity_ViewBinding binding;
    final ChuQinActivity target;

    ChuQinViewClickListener1(ChuQinActivity_ViewBinding chuQinActivity_ViewBinding, ChuQinActivity chuQinActivity) {
        this.binding = chuQinActivity_ViewBinding;
        this.target = chuQinActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
