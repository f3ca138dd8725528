package com.bj.subway.ui.dialog;

import android.view.View;

/**
 * On click, passes AddressDialog's joined name and id strings to its OnAddressPickedListener. Both
 * strings are null until a child address is picked.
 */
class ConfirmClickListener implements View.OnClickListener {
    final AddressDialog dialog;

    ConfirmClickListener(AddressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onAddressPickedListener.onAddressPicked(dialog.selectedAddressText, dialog.selectedAddressIdText);
    }
}
