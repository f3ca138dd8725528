/*
 * Sends a debounced click on its bound view to LearnFragment.onViewClicked, which chooses the
 * action from that view.
 */
package com.bj.subway.ui.fragment.maintab;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LearnViewClickListener2 extends DebouncingOnClickListener {
    final LearnFragment_ViewBinding binding;
    final LearnFragment fragment;

    LearnViewClickListener2(LearnFragment_ViewBinding learnfragment_viewbinding, LearnFragment learnfragment) {
        super();
        binding = learnfragment_viewbinding;
        fragment = learnfragment;
    }

    @Override
    public void doClick(View view) {
        // doClick runs only for clicks that the debouncing base lets through, so a burst of taps
        // gives one call.
        fragment.onViewClicked(view);
    }
}
