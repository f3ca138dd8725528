package com.bj.subway.http.callback;

import android.content.DialogInterface;

/**
 * Closes the session-expired dialog, then clears the session and opens login.
 */
class ReloginClickListener implements DialogInterface.OnClickListener {

    final ProgressCallback callback;

    ReloginClickListener(ProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.logout();
    }
}
