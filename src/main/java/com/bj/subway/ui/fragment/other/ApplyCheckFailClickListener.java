/*
 * Forwards a debounced click to the fragment's no-argument onClick() and ignores which view was
 * clicked. DebouncingOnClickListener drops repeat clicks until it re-enables, so a rapid double
 * tap runs the handler once.
 */
package com.bj.subway.ui.fragment.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyCheckFailClickListener extends DebouncingOnClickListener {
    final ApplyCheckFailFragment fragment;
    final ApplyCheckFailFragment_ViewBinding binding;

    ApplyCheckFailClickListener(ApplyCheckFailFragment_ViewBinding binding, ApplyCheckFailFragment applyCheckFailFragment) {
        this.binding = binding;
        this.fragment = applyCheckFailFragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClick();
    }
}
