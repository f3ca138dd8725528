/*
 * Forwards a debounced click to LearnFragmentNew.onViewClicked with the clicked view, so the
 * fragment picks the action from that view.
 */
package com.bj.subway.ui.fragment.maintab;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LearnNewViewClickListener1 extends DebouncingOnClickListener {
    final LearnFragmentNew_ViewBinding binding;
    final LearnFragmentNew fragment;

    LearnNewViewClickListener1(LearnFragmentNew_ViewBinding learnfragmentnew_viewbinding, LearnFragmentNew learnfragmentnew) {
        super();
        binding = learnfragmentnew_viewbinding;
        fragment = learnfragmentnew;
    }

    @Override
    public void doClick(View view) {
        // ButterKnife's DebouncingOnClickListener drops further clicks until it re-enables, so
        // rapid taps reach the fragment only once.
        fragment.onViewClicked(view);
    }
}
