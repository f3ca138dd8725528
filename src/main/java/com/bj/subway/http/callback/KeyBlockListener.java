/*
 * Key listener for the code-15 dialog in ProgressCallback. Returning true consumes every key, Back
 * included, so no key can dismiss the dialog.
 */
package com.bj.subway.http.callback;

import android.content.DialogInterface;
import android.view.KeyEvent;

class KeyBlockListener implements DialogInterface.OnKeyListener {

    final ProgressCallback callback;

    KeyBlockListener(ProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
