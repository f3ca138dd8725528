/*
 * Confirm handler for the record dialog. It dismisses the dialog, then uploads the captured
 * address and data through the fragment. The type string captured at construction chooses between
 * the clock and sign uploads. Any other type only dismisses.
 */
package com.bj.subway.ui.fragment.maintab;

import android.content.DialogInterface;
import android.util.ArrayMap;

class ClockDialogListener implements DialogInterface.OnClickListener {
  final ClockFragment fragment;

  final String clockType;

  final String address;

  final ArrayMap dataMap;

  ClockDialogListener(ClockFragment fragment, String clockType, String address, ArrayMap dataMap) {
    this.fragment = fragment;
    this.clockType = clockType;
    this.address = address;
    this.dataMap = dataMap;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    // The two checks are independent, but a single type can match at most one of them.
    if ("clock".equals(clockType)) {
      fragment.uploadClockRecord(address,dataMap);
    }
    if ("sign".equals(clockType)){
        fragment.uploadSignRecord(address, dataMap);
    }
  }
}
