/*
 * Runs a worker search when Enter is pressed in the search field. It hides the soft keyboard and
 * stores the trimmed text in activity.username. It then hides translateView and calls
 * searchOtherClockIn only if the text is not empty.
 */
package com.bj.subway.ui.activity.clock;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bj.subway.utils.ViewUtils;

class SearchWokerKeyListener implements View.OnKeyListener {
    final SearchWokerActivity activity;

    SearchWokerKeyListener(SearchWokerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // If the event is a key-down event on the "enter" button

        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // 先隐藏键盘
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive()) {
                // Hides the keyboard through the window token of the view that received the key.
                inputMethodManager.hideSoftInputFromWindow(
                        v.getApplicationWindowToken(), 0);
            }

            // 再执行搜索操作
            activity.username = activity.etSearch.getText().toString().trim();
            ViewUtils.hide(activity.translateView);
            // Blank or whitespace-only input trims to empty and skips the search, though the
            // keyboard and overlay are still hidden.
            if (!TextUtils.isEmpty(activity.username)) {
                activity.searchOtherClockIn();
            }
            // Returning true consumes the Enter key-down so the field does not handle it too; the
            // matching key-up returns false.
            return true;
        }
        return false;
    }
}
