/*
 * Hands a debounced click to LearnFragmentNew.onViewClicked along with the clicked view, and the
 * fragment decides what to do from it.
 */
package com.bj.subway.ui.fragment.maintab;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LearnNewViewClickListener4 extends DebouncingOnClickListener {
    final LearnFragmentNew_ViewBinding binding;
    final LearnFragmentNew fragment;

    LearnNewViewClickListener4(LearnFragmentNew_ViewBinding learnfragmentnew_viewbinding, LearnFragmentNew learnfragmentnew) {
        super();
        binding = learnfragmentnew_viewbinding;
        fragment = learnfragmentnew;
    }

    @Override
    public void doClick(View view) {
        // ButterKnife's debouncing base drops clicks until it re-enables, so a fast double tap
        // calls the fragment once.
        fragment.onViewClicked(view);
    }
}
