/*
 * Confirm handler for the face token dialog. It dismisses the dialog and passes the captured type,
 * address, action, face token and intent unchanged to the fragment's startClockActivity.
 */
package com.bj.subway.ui.fragment.maintab;

import android.content.DialogInterface;
import android.content.Intent;

class FaceTokenDialogListener implements DialogInterface.OnClickListener {
  final ClockFragment fragment;

  final String clockType;

  final String address;

  final int clockAction;

  final String faceToken;

  /**
   * Kept as the same Intent object, with the extras set by the caller before the dialog was shown.
   */
  final Intent intent;

  FaceTokenDialogListener(ClockFragment fragment, String clockType, String address,
      int clockAction, String faceToken, Intent intent) {
    this.fragment = fragment;
    this.clockType = clockType;
    this.address = address;
    this.clockAction = clockAction;
    this.faceToken = faceToken;
    this.intent = intent;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    fragment.startClockActivity(clockType, address, clockAction, faceToken, intent);
  }
}
