/*
 * A second click binding for the month-count fragment that works like the first: debounced clicks
 * are handed to the fragment's onViewClicked along with the view that was tapped.
 */
package com.bj.subway.ui.fragment.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 绑定事件
 */
class ButtonClickListenerTwo extends DebouncingOnClickListener {
    final MonthCountFragment_ViewBinding binding;
    final MonthCountFragment fragment;

    ButtonClickListenerTwo(MonthCountFragment_ViewBinding monthCountFragment_viewBinding, MonthCountFragment monthCountFragment) {
        this.binding =monthCountFragment_viewBinding;
        this.fragment =monthCountFragment;
    }
    @Override
    public void doClick(View view) {
        // Both listeners call the same handler, so the view argument alone decides what happens.
        this.fragment.onViewClicked(view);
    }


}
