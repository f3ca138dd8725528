/*
 * Handles the negative button of the dialog that ProgressCallback shows for result code 15: it
 * dismisses the dialog, then runs logout().
 */
package com.bj.subway.http.callback;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final ProgressCallback callback;

    CancelClickListener(ProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.logout();
    }
}
