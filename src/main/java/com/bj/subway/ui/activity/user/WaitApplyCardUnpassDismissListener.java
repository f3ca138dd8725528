/*
 * Dialog button handler for WaitApplyCardUnpassActivity that dismisses the dialog, whatever button
 * index it receives.
 */
package com.bj.subway.ui.activity.user;

import android.content.DialogInterface;

class WaitApplyCardUnpassDismissListener implements DialogInterface.OnClickListener {
    final WaitApplyCardUnpassActivity activity;

    WaitApplyCardUnpassDismissListener(WaitApplyCardUnpassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
