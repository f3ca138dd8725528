/*
 * Dialog button listener that keeps a ClothesHistoryFragment; its onClick takes no action, so a
 * click only lets the dialog close as AlertDialog buttons do.
 */
package com.bj.subway.ui.fragment.clothes;

import android.content.DialogInterface;

class SubmitClickListener implements DialogInterface.OnClickListener {
    final ClothesHistoryFragment fragment;

    SubmitClickListener(ClothesHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
