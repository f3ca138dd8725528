/*
 * Debounced click listener that forwards a tap to the fragment's onClick with the tapped view; the
 * ButterKnife base class drops repeated taps until it re-enables itself.
 */
package com.bj.subway.ui.fragment.clothes;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoClickListenerTwo extends DebouncingOnClickListener {
    final UserInfoFragment_ViewBinding binding;
    final UserInfoFragment fragment;

    UserInfoClickListenerTwo(UserInfoFragment_ViewBinding clothesAdapterViewBinder, UserInfoFragment clothesAdapter) {
        this.binding = clothesAdapterViewBinder;
        this.fragment = clothesAdapter;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
