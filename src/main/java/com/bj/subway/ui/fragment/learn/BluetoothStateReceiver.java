/*
 * Follows Bluetooth being switched off or on. Turning it off clears the connected beacon address,
 * stops beacon scanning and refreshes the attendance status. Turning it on restarts scanning.
 */
package com.bj.subway.ui.fragment.learn;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BluetoothStateReceiver extends BroadcastReceiver {
  final UnlineSignActivity activity;

  BluetoothStateReceiver(UnlineSignActivity UnlineSignActivity) {
    this.activity = UnlineSignActivity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    switch (intent.getAction()) {
      case BluetoothAdapter.ACTION_STATE_CHANGED:
        // A missing state extra reads as 0, which matches neither case and is ignored.
        switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
          case BluetoothAdapter.STATE_OFF:
            activity.connectedBluetoothIp = "";
            activity.stopBeaconScan();
            activity.updateAttendanceStatus();
            break;
          case BluetoothAdapter.STATE_ON:
            activity.startBeaconScan();
            break;
        }

        break;
    }

  }
}
