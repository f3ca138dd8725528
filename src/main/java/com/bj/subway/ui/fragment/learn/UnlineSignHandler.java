/*
 * Applies the beacon results posted to UnlineSignActivity. Message 1 marks the user as inside the
 * attendance range by Bluetooth. Message 2 sets the state back to 1 and refreshes the status.
 */
package com.bj.subway.ui.fragment.learn;

import android.os.Handler;
import android.os.Message;

class UnlineSignHandler extends Handler {
  final UnlineSignActivity activity;

  UnlineSignHandler(UnlineSignActivity UnlineSignActivity) {
    this.activity = UnlineSignActivity;
  }

  @Override
  public void handleMessage(Message message) {
    super.handleMessage(message);
    switch (message.what) {
      case 1:
        if (activity.attendanceState != 2) {
          activity. locationStatus = "考勤范围内(蓝牙)";
          // Without an adapter the state stays unchanged, so the next scan that finds the beacon
          // posts message 1 again.
          if (activity.signInAdapter != null) {
            activity.attendanceState = 2;
            activity.signInAdapter.setLocationStatus( activity.locationStatus);
            activity.signInAdapter.notifyDataSetChanged();
          }
        }
        break;
      case 2:
        activity.attendanceState = 1;
        activity.updateAttendanceStatus();
        break;
    }
  }
}
