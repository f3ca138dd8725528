/*
 * Dialog button handler that only dismisses the dialog; the stored SearchMapActivity reference is
 * not used.
 */
package com.bj.subway.ui.activity.clock;

import android.content.DialogInterface;

class SearchMapDismissListener implements DialogInterface.OnClickListener {
   final SearchMapActivity activity;

       SearchMapDismissListener(SearchMapActivity activity) {
              this.activity = activity;
          }

   @Override
   public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
          }
}
