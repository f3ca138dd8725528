/*
 * Sends a click to ChanjiaActivity.onViewClicked, which tells the source views apart. The
 * ButterKnife DebouncingOnClickListener base filters repeated rapid taps before doClick runs.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChanjiaViewClickListenerSecond extends DebouncingOnClickListener {
    final ChanjiaActivity_ViewBinding binding;
    final ChanjiaActivity activity;

    ChanjiaViewClickListenerSecond(ChanjiaActivity_ViewBinding binding, ChanjiaActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
