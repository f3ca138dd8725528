/*
 * Starts a keyword search when Enter is pressed in the search box. On the key-down event (66 is
 * KeyEvent.KEYCODE_ENTER and 0 is ACTION_DOWN) it hides the soft keyboard, stores the trimmed text
 * as keyword, hides translateView, starts an auto refresh and consumes the event. Other keys and
 * key-up events return false.
 */
package com.bj.subway.ui.fragment.other;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bj.subway.utils.ViewUtils;

class WaitCheckKeyListener implements View.OnKeyListener {
    final WaitCheckFragment fragment;

    WaitCheckKeyListener(WaitCheckFragment fragmenttmp) {
        this.fragment = fragmenttmp;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == 66 && event.getAction() == 0) {
            InputMethodManager imm = (InputMethodManager) this.fragment.getActivity().getSystemService("input_method");
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            // Trimming drops leading and trailing spaces, so "  abc " is stored as "abc".
            this.fragment.keyword = this.fragment.etSearch.getText().toString().trim();
            ViewUtils.hide(this.fragment.translateView);
            this.fragment.smartRefreshLayout.autoRefresh();
            return true;
        }
        return false;
    }
}
