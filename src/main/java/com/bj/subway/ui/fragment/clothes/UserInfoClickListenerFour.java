/*
 * Debounced click listener that forwards a tap to the fragment's onClick; the ButterKnife base
 * class drops repeated taps until it re-enables itself.
 */
package com.bj.subway.ui.fragment.clothes;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoClickListenerFour extends DebouncingOnClickListener {
    final UserInfoFragment_ViewBinding binding;
    final UserInfoFragment fragment;

    UserInfoClickListenerFour(UserInfoFragment_ViewBinding binding, UserInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
