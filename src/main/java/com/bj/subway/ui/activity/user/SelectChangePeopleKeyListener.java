/*
 * Key handler for the search field of SelectChangePeopleActivity. When ENTER is pressed it hides
 * the soft keyboard, hides the overlay view and starts a refresh of the list through the
 * activity's SmartRefreshLayout.
 */
package com.bj.subway.ui.activity.user;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bj.subway.utils.ViewUtils;

class SelectChangePeopleKeyListener implements View.OnKeyListener {
    final SelectChangePeopleActivity activity;

    SelectChangePeopleKeyListener(SelectChangePeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on the ENTER key-down, so the matching key-up for the same press doesn't start
        // a second refresh.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden only when the input method reports itself active.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            String name = activity.etSearch.getText().toString().trim();

            ViewUtils.hide(activity.translateView);
            // autoRefresh drives the layout into its refreshing state, which runs the refresh
            // listener registered on it.
            activity.smartRefreshLayout.autoRefresh();

            // Returning true consumes ENTER so the field doesn't also handle it, for example by
            // inserting a line break.
            return true;
        }
        // Every other key, and the ENTER key-up, is left to the field.
        return false;
    }

}
