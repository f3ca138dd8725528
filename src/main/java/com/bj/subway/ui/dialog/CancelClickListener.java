/*
 * Makes a click on AddressDialog's cancel view call its OnConfirmListener, which must already be
 * set.
 */
package com.bj.subway.ui.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final AddressDialog dialog;

    CancelClickListener(AddressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onConfirmListener.onConfirm();
    }
}
