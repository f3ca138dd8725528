/*
 * Closes the dialog when its button is pressed and does nothing else.
 */
package com.bj.subway.ui.fragment.learn;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

  final UnlineSignActivity activity;

  DialogDismissListener(UnlineSignActivity UnlineSignActivity) {
    this.activity = UnlineSignActivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
