/*
 * Forwards a debounced click to LearnFragment.onViewClicked with the clicked view, letting the
 * fragment pick the action.
 */
package com.bj.subway.ui.fragment.maintab;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LearnViewClickListener5 extends DebouncingOnClickListener {
    final LearnFragment_ViewBinding binding;
    final LearnFragment fragment;

    LearnViewClickListener5(LearnFragment_ViewBinding learnfragment_viewbinding, LearnFragment learnfragment) {
        super();
        binding = learnfragment_viewbinding;
        fragment = learnfragment;
    }

    @Override
    public void doClick(View view) {
        // Only clicks that pass the debouncing base reach here, so rapid taps give one call to the
        // fragment.
        fragment.onViewClicked(view);
    }
}
