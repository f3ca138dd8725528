/*
 * Sends a debounced click on its bound view to LearnFragmentNew.onViewClicked, which chooses the
 * action from the view passed in.
 */
package com.bj.subway.ui.fragment.maintab;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LearnNewViewClickListener2 extends DebouncingOnClickListener {
    final LearnFragmentNew_ViewBinding binding;
    final LearnFragmentNew fragment;

    LearnNewViewClickListener2(LearnFragmentNew_ViewBinding learnfragmentnew_viewbinding, LearnFragmentNew learnfragmentnew) {
        super();
        binding = learnfragmentnew_viewbinding;
        fragment = learnfragmentnew;
    }

    @Override
    public void doClick(View view) {
        // doClick runs only for clicks that ButterKnife's debouncing lets through, so a burst of
        // taps gives one call.
        fragment.onViewClicked(view);
    }
}
