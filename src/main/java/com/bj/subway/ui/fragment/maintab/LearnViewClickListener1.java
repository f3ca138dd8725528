/*
 * Forwards a debounced click to LearnFragment.onViewClicked with the clicked view, so the fragment
 * picks the action.
 */
package com.bj.subway.ui.fragment.maintab;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LearnViewClickListener1 extends DebouncingOnClickListener {
    final LearnFragment_ViewBinding binding;
    final LearnFragment fragment;

    LearnViewClickListener1(LearnFragment_ViewBinding learnfragment_viewbinding, LearnFragment learnfragment) {
        super();
        binding = learnfragment_viewbinding;
        fragment = learnfragment;
    }

    @Override
    public void doClick(View view) {
        // ButterKnife's DebouncingOnClickListener blocks further clicks until it re-enables, so
        // quick repeats arrive once.
        fragment.onViewClicked(view);
    }
}
