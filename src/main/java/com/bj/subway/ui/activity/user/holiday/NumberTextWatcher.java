/*
 * Reacts after each edit of the newborn count on the maternity form. When the text is empty or
 * passes PhotoPicker.isDigits, it asks the screen to rebuild the photo slots and then the leave
 * days. Any other text changes nothing, so the slots and days from the last accepted value stay on
 * screen.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Follows the number of newborns on the maternity form: rebuilds the photo slots (one birth
 * certificate per child) and the leave days whenever the field is cleared or holds a number.
 */
class NumberTextWatcher implements TextWatcher {
    final ChanjiaActivity activity;

    NumberTextWatcher(ChanjiaActivity activity) {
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
        String text = s.toString();
        // An emptied field is accepted as well, so clearing the count also rebuilds both; text
        // that fails the digits check is ignored.
        if ("".equals(text) || PhotoPicker.isDigits(text)) {
            // The photo slots are rebuilt before the leave days are recomputed.
            activity.refreshPhotoSlots();
            activity.updateLeaveDays();
        }
    }
}
