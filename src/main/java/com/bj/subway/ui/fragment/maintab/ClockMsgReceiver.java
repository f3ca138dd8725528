/*
 * Broadcast receiver that reacts only to the "action_clock_msg" action, loading whichever data set
 * the fragment still lacks for its current mode.
 */
package com.bj.subway.ui.fragment.maintab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ClockMsgReceiver extends BroadcastReceiver {
    final ClockFragment fragment;

    ClockMsgReceiver(ClockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action_clock_msg".equals(intent.getAction())) {
            // The outer check looks only at clockData, so in sign mode signData is loaded here
            // only while clockData is also null.
            if (fragment.clockData == null) {
                if (fragment.signMode && fragment.signData == null) {
                    fragment.loadSignData();
                }
                if (!fragment.signMode && fragment.clockData == null) {
                    fragment.loadClockData();
                }
            }
        }
    }
}
