/*
 * Dialog button handler that holds the title, content, type code, extra string and Intent given at
 * construction. When clicked, it dismisses the dialog and passes all five, as stored, to the
 * fragment's startSignActivity.
 */
package com.bj.subway.ui.fragment.maintab;

import android.content.DialogInterface;
import android.content.Intent;

class ClockIntentListener implements DialogInterface.OnClickListener {
    final ClockFragment fragment;
    final String title;
    final String content;
    final int type;
    final String extra;
    final Intent intent;

    ClockIntentListener(ClockFragment fragment, String title, String content,
                        int type, String extra, Intent intent) {
        this.fragment = fragment;
        this.title = title;
        this.content = content;
        this.type = type;
        this.extra = extra;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.startSignActivity(title, content, type, extra, intent);
    }
}
