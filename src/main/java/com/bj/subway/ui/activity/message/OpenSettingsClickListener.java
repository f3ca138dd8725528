/*
 * Calls DateUtils2.openSettings with MessageSetActivity as the argument whenever the bound view is
 * clicked, leaving what opens to that method.
 */
package com.bj.subway.ui.activity.message;

import android.view.View;

import com.bj.subway.utils.DateUtils2;

class OpenSettingsClickListener implements View.OnClickListener {
    final MessageSetActivity activity;

    OpenSettingsClickListener(MessageSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DateUtils2.openSettings (activity);
    }
}
