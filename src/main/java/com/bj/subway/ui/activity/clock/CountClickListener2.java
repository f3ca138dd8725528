/*
 * Debounced ButterKnife click listener with the same body as CountClickListener1, forwarding
 * clicks to CountActivity.onClick.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CountClickListener2 extends DebouncingOnClickListener {
    final CountActivity_ViewBinding binding;
    final CountActivity activity;

    CountClickListener2(CountActivity_ViewBinding binding, CountActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
