/*
 * Acts as a dialog button handler that only dismisses the dialog it was pressed in. It leaves the
 * activity it holds open and untouched.
 */
package com.bj.subway.ui.activity.user;

import android.content.DialogInterface;

class CheckApplyDismissListener implements DialogInterface.OnClickListener {
    final CheckApplyActivity activity;
    CheckApplyDismissListener(CheckApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog passed in is dismissed whichever button was pressed, because the value of
        // which is ignored.
        dialog.dismiss();
    }
}
