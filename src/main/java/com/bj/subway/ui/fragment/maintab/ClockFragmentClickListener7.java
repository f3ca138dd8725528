/*
 * Debounced relay: Butter Knife's base listener lets one tap through until it re-enables itself,
 * and doClick sends that tap to the clock fragment.
 */
package com.bj.subway.ui.fragment.maintab;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on a bound view of the clock tab to ClockFragment.onViewClicked.
 */
class ClockFragmentClickListener7 extends DebouncingOnClickListener {
    final ClockFragment_ViewBinding binding;
    final ClockFragment fragment;

    ClockFragmentClickListener7(ClockFragment_ViewBinding binding, ClockFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Single forwarding step; no check on the view or the fragment is made before the fragment's
     * handler is called.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
