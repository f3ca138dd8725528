/*
 * Keeps the rejection reason counter of UnpassReasonActivity or WaitApplyCardUnpassActivity in
 * step with the text of its reason field.
 */
package com.bj.subway.ui.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Shows how many characters of a rejection reason have been typed, out of the 200 the field
 * allows. Both rejection screens share it.
 */
class UnpassTextWatcher implements TextWatcher {
    /**
     * The counter view is read from the activity at construction, so the watcher must be created
     * after the activity's tvCount is bound, or it holds null.
     */
    final TextView tvCount;

    UnpassTextWatcher(UnpassReasonActivity activity) {
        this.tvCount = activity.tvCount;
    }

    UnpassTextWatcher(WaitApplyCardUnpassActivity activity) {
        this.tvCount = activity.tvCount;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Deleting all the text shows 0/200.
        tvCount.setText(s.length() + "/200");
    }
}
