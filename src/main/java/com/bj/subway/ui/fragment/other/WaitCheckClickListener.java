/*
 * Butter Knife debounced click handler created by WaitCheckFragment_ViewBinding. It drops quick
 * repeat taps and forwards each accepted tap to WaitCheckFragment.onClick with the clicked view.
 */
package com.bj.subway.ui.fragment.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WaitCheckClickListener extends DebouncingOnClickListener {
    final WaitCheckFragment_ViewBinding binding;
    final WaitCheckFragment fragment;

    WaitCheckClickListener(WaitCheckFragment_ViewBinding binding, WaitCheckFragment fragmenttmp) {
        super();
        this.binding = binding;
        this.fragment = fragmenttmp;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
