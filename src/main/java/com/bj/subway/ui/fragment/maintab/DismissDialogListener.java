/*
 * A dialog button listener for MessageFragmentNew that only closes the dialog it is attached to,
 * whichever button was pressed.
 */
package com.bj.subway.ui.fragment.maintab;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final MessageFragmentNew fragment;

    DismissDialogListener(MessageFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
