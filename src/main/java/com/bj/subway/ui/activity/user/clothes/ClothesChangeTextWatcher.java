/*
 * Updates a counter under the exchange reason field after every edit, written as the current
 * length over 200.
 */
package com.bj.subway.ui.activity.user.clothes;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters of the exchange reason have been typed, out of the 200 the field allows.
 */
class ClothesChangeTextWatcher implements TextWatcher {
    /**
     * The screen that owns the counter view; this watcher writes into its tvCount field on each
     * edit.
     */
    final ClothesChangeActivity activity;

    ClothesChangeTextWatcher(ClothesChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length counts UTF-16 characters, so 35 typed characters show "35/200"; the two hooks
        // above stay empty because only the final text matters.
        activity.tvCount.setText(s.length() + "/200");
    }
}
