package com.bj.subway.ui.dialog;

import android.view.View;

/**
 * Dismisses SingleSelectDialog and then reports the picker's current display text and value to its
 * listener, which must be set before confirm is tapped.
 */
class SelectClickListener implements View.OnClickListener {
    final SingleSelectDialog dialog;

    SelectClickListener(SingleSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.listener.onValueSelected(dialog.picker.getContentByCurrValue(), dialog.picker.getValue());
    }
}
