/*
 * Debounced click handler tied to the ranking screen's binding. It passes each click that gets
 * through to the activity's onViewClicked, along with the clicked view.
 */
package com.bj.subway.ui.activity.learn;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaihangClickListener1 extends DebouncingOnClickListener {
    private final ChengjiPaihangActivity_ViewBinding binding;
    private final ChengjiPaihangActivity activity;

    PaihangClickListener1(ChengjiPaihangActivity_ViewBinding binding, ChengjiPaihangActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
