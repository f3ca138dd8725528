/*
 * Butter Knife debounced click handler created by MyCountFragment_ViewBinding. Quick repeat taps
 * are dropped, and each accepted tap reaches MyCountFragment.onClick with the clicked view.
 */
package com.bj.subway.ui.fragment.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCountClickListener extends DebouncingOnClickListener {
    final MyCountFragment_ViewBinding binding;
    final MyCountFragment fragment;

    MyCountClickListener(MyCountFragment_ViewBinding binding, MyCountFragment fragmenttmp) {
        super();
        this.binding = binding;
        this.fragment = fragmenttmp;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
