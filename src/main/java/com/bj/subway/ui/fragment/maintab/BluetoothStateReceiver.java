/*
 * Follows Bluetooth adapter state broadcasts. When the adapter is on, the fragment's beacon
 * session starts. When it is off, both location labels are refreshed and the session stops.
 * Transitional states and other actions change nothing.
 */
package com.bj.subway.ui.fragment.maintab;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 监听蓝牙开关
 */
class BluetoothStateReceiver extends BroadcastReceiver {
    final ClockFragment fragment;

    BluetoothStateReceiver(ClockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        switch (action) {
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                // The default 0 matches none of the cases below, so an intent without the extra is
                // ignored.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (blueState) {
                    case BluetoothAdapter.STATE_TURNING_ON:
                        break;
                    case BluetoothAdapter.STATE_ON:
                        fragment.startBeaconSession();

                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        // Both labels are refreshed first; only then is the beacon session
                        // stopped.
                        fragment.updateShangLocationUi();
                        fragment.updateXiaLocationUi();
                        fragment.stopBeaconSession();

                        break;
                }
                break;
        }
    }
}
