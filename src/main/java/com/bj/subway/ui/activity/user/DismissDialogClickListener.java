/*
 * A dialog button handler for UnpassReasonActivity that dismisses the dialog, whatever button
 * index it receives.
 */
package com.bj.subway.ui.activity.user;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {

    final UnpassReasonActivity activity;

    DismissDialogClickListener(UnpassReasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
