/*
 * Passes a debounced click to LearnFragment.onViewClicked with the view itself, leaving the choice
 * of action to the fragment.
 */
package com.bj.subway.ui.fragment.maintab;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LearnViewClickListener3 extends DebouncingOnClickListener {
    final LearnFragment_ViewBinding binding;
    final LearnFragment fragment;

    LearnViewClickListener3(LearnFragment_ViewBinding learnfragment_viewbinding, LearnFragment learnfragment) {
        super();
        binding = learnfragment_viewbinding;
        fragment = learnfragment;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base class drops repeat taps before doClick, so the fragment does not see
        // double clicks.
        fragment.onViewClicked(view);
    }
}
