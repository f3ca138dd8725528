/*
 * Dialog button handler that only dismisses the dialog. The stored activity reference is not used,
 * and nothing else changes.
 */
package com.bj.subway.ui.activity.clock;

import android.content.DialogInterface;

class ImageSelectDismissListener implements DialogInterface.OnClickListener {
   final ImageSelectPreviewActivity activity;

       ImageSelectDismissListener(ImageSelectPreviewActivity activity) {
              this.activity = activity;
          }

   @Override
   public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
          }
}
