/*
 * Dialog button handler whose only action is to dismiss the dialog it was clicked in.
 */
package com.bj.subway.ui.fragment.maintab;

import android.content.DialogInterface;

class ClockDismissListener implements DialogInterface.OnClickListener {
    final ClockFragment fragment;

    ClockDismissListener(ClockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
