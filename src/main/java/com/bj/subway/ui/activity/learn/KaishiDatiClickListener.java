/*
 * Debounced Butter Knife click listener that hands clicked views on the start screen to
 * KaishiDatiActivity.onViewClicked.
 */
package com.bj.subway.ui.activity.learn;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KaishiDatiClickListener extends DebouncingOnClickListener {
    final KaishiDatiActivity_ViewBinding binding;
    final KaishiDatiActivity activity;

    KaishiDatiClickListener(KaishiDatiActivity_ViewBinding binding, KaishiDatiActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
