/*
 * Dialog button handler that restarts the fragment's beacon session and, when a location client
 * exists, a new location request, then dismisses the dialog.
 */
package com.bj.subway.ui.fragment.maintab;

import android.content.DialogInterface;

class ClockRefreshListener implements DialogInterface.OnClickListener {
    final ClockFragment fragment;

    ClockRefreshListener(ClockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.startBeaconSession();
        if (fragment.locationClient != null) {
            fragment.locationClient.startLocation();
        }
        dialog.dismiss();
    }
}
