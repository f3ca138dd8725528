/*
 * Hands a debounced click to LearnFragment.onViewClicked along with the clicked view, and the
 * fragment decides from it.
 */
package com.bj.subway.ui.fragment.maintab;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LearnViewClickListener4 extends DebouncingOnClickListener {
    final LearnFragment_ViewBinding binding;
    final LearnFragment fragment;

    LearnViewClickListener4(LearnFragment_ViewBinding learnfragment_viewbinding, LearnFragment learnfragment) {
        super();
        binding = learnfragment_viewbinding;
        fragment = learnfragment;
    }

    @Override
    public void doClick(View view) {
        // ButterKnife's debouncing drops clicks until it re-enables, so a fast double tap calls
        // the fragment only once.
        fragment.onViewClicked(view);
    }
}
