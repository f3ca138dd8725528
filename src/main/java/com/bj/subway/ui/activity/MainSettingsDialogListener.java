/*
 * Dialog button handler that sends the user from MainActivity to the device's Settings screen.
 */
package com.bj.subway.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class MainSettingsDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainSettingsDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is not dismissed here, and the generic settings action opens the top-level
        // Settings screen rather than a specific page.
        Intent i = new Intent(Settings.ACTION_SETTINGS);
        activity.startActivity(i);
    }

}
