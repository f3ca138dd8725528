package com.bj.subway.ui.dialog;

import android.view.View;

/**
 * Dismisses SingleSelectDialog on click without notifying its value listener.
 */
class DismissClickListener implements View.OnClickListener {
    final SingleSelectDialog dialog;

    DismissClickListener(SingleSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
