/*
 * Dialog button handler that dismisses the dialog, returns the Intent given at construction with
 * result code -1 (Activity.RESULT_OK), and then finishes the preview activity.
 */
package com.bj.subway.ui.activity.clock;

import android.content.DialogInterface;
import android.content.Intent;

class ImageSelectConfirmListener implements DialogInterface.OnClickListener {
   final ImageSelectPreviewActivity activity;
   final Intent intent;

       ImageSelectConfirmListener(ImageSelectPreviewActivity activity, Intent intent) {
              this.activity = activity;
              this.intent = intent;
          }

   @Override
   public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
              activity.setResult(-1, intent);
              activity.finish();
          }
}
