/*
 * Dialog button listener that only dismisses the dialog that was clicked.
 */
package com.bj.subway.ui.fragment.clothes;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final ClothesHistoryFragment fragment;

    CancelClickListener(ClothesHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
