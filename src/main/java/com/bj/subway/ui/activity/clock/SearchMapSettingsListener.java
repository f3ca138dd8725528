/*
 * Dialog button handler that dismisses the dialog and then opens settings through
 * DateUtils2.openSettings for the search map activity.
 */
package com.bj.subway.ui.activity.clock;

import android.content.DialogInterface;

import com.bj.subway.utils.DateUtils2;

class SearchMapSettingsListener implements DialogInterface.OnClickListener {
   final SearchMapActivity activity;

       SearchMapSettingsListener(SearchMapActivity activity) {
              this.activity = activity;
          }

   @Override
   public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
              DateUtils2.openSettings(activity);
          }
}
