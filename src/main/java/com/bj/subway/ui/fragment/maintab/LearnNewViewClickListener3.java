/*
 * Passes a debounced click to LearnFragmentNew.onViewClicked with the view itself, leaving the
 * choice of action to the fragment.
 */
package com.bj.subway.ui.fragment.maintab;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LearnNewViewClickListener3 extends DebouncingOnClickListener {
    final LearnFragmentNew_ViewBinding binding;
    final LearnFragmentNew fragment;

    LearnNewViewClickListener3(LearnFragmentNew_ViewBinding learnfragmentnew_viewbinding, LearnFragmentNew learnfragmentnew) {
        super();
        binding = learnfragmentnew_viewbinding;
        fragment = learnfragmentnew;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base class filters repeated taps before doClick, so the fragment does not
        // see quick double clicks.
        fragment.onViewClicked(view);
    }
}
