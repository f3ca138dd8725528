/*
 * Keeps AskForLeaveActivity's reason counter in step with the text of its reason field.
 */
package com.bj.subway.ui.activity.user;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters of the refusal reason have been typed, out of the 200 the field allows.
 */
class AskForLeaveReasonWatcher implements TextWatcher {
    final AskForLeaveActivity activity;

    AskForLeaveReasonWatcher(AskForLeaveActivity activity) {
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
        // Runs after every edit, deletions and pastes included, so clearing the field shows 0/200.
        // The activity's tvCount must be bound before the first edit.
        activity.tvCount.setText(s.length() + "/200");
    }
}
