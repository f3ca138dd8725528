/*
 * Runs the caller's listener, if one was given, for AlertDialogHelper's negative button and then
 * dismisses its dialog, so callers need not close it.
 */
package com.bj.subway.ui.dialog;

import android.view.View;

class NegativeClickListener implements View.OnClickListener {
    final AlertDialogHelper dialog;
    final View.OnClickListener listener;

    NegativeClickListener(AlertDialogHelper dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
        dialog.dialog.dismiss();
    }
}
