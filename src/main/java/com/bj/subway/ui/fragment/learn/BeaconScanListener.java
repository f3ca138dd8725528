/*
 * Checks each beacon scan result against the Bluetooth address recorded on UnlineSignActivity,
 * then posts message 1 (found) or 2 (not found) to the activity. A non-empty result posts only
 * when it disagrees with whether attendanceState is already 2.
 */
package com.bj.subway.ui.fragment.learn;

import com.privilin.sdk.locate.PriviLin;

import java.util.List;

class BeaconScanListener implements com.privilin.sdk.BeaconRangeListener {
  final UnlineSignActivity activity;

  BeaconScanListener(UnlineSignActivity UnlineSignActivity) {
    this.activity = UnlineSignActivity;
  }

  @Override
  public void onRegionExited(com.privilin.sdk.locate.Region region, List list) {
  }

  @Override
  public void onRegionEntered(com.privilin.sdk.locate.Region region, List list) {
  }

  @Override
  public void onBeaconsRanged(com.privilin.sdk.locate.Region region, List list) {
    // Cleared on every scan, so it holds an address only when this scan found the recorded beacon.
    activity.connectedBluetoothIp = "";
    if (list.size() == 0 || activity.recordBluetoothIp == null || "".equals(activity.recordBluetoothIp)) {
      activity.postMessage(2);
    } else {
      boolean isExistBLE = false;
      for (Object device : list) {
        String mAddress = ((PriviLin) device).getDeviceAddress();
        // Colons are stripped before comparing, e.g. "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF",
        // so a match needs recordBluetoothIp in that form.
        mAddress = mAddress.replaceAll(":", "");
        if (mAddress.equals(activity.recordBluetoothIp)) {
          isExistBLE = true;
          activity.connectedBluetoothIp = mAddress;
          break;
        }
      }
      if (activity.attendanceState != 2 && isExistBLE) {
        activity.postMessage(1);
      }
      if (activity.attendanceState == 2 && !isExistBLE) {
        activity.postMessage(2);
      }
    }
  }
}
