/*
 * On any touch of its view, shows translateView and the search box cursor. It returns false, so
 * the touch still goes on to the view's own handling.
 */
package com.bj.subway.ui.fragment.other;

import android.view.MotionEvent;
import android.view.View;

class WaitCheckTouchListener implements View.OnTouchListener {
    final WaitCheckFragment fragment;

    WaitCheckTouchListener(WaitCheckFragment fragmenttmp) {
        this.fragment = fragmenttmp;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.fragment.translateView.setVisibility(View.VISIBLE);
        this.fragment.etSearch.setCursorVisible(true);
        return false;
    }
}
