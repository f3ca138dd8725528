/*
 * Dialog button handler that only dismisses its own dialog, whichever button was pressed; the held
 * MainActivity is never touched.
 */
package com.bj.subway.ui.activity;

import android.content.DialogInterface;

class MainDismissDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDismissDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
