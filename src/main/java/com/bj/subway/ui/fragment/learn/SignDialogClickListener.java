/*
 * Handles a dialog button by closing the dialog and then starting the sign flow on
 * UnlineSignActivity. It uses the message, intent and request code captured when the dialog was
 * built.
 */
package com.bj.subway.ui.fragment.learn;

import android.content.DialogInterface;
import android.content.Intent;

class SignDialogClickListener implements DialogInterface.OnClickListener {

  final UnlineSignActivity activity;
  final String message;
  final Intent intent;
  final int requestCode;

  SignDialogClickListener(UnlineSignActivity UnlineSignActivity,String message, Intent intent, int requestCode) {
    this.activity = UnlineSignActivity;
    this.message = message;
    this.intent = intent;
    this.requestCode = requestCode;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    activity.launchSignFlow(message, intent, requestCode);

  }
}
