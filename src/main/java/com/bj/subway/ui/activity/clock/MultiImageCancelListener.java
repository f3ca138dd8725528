/*
 * Click handler that cancels image selection. It sets result code 0 (Activity.RESULT_CANCELED) and
 * then finishes the selector activity.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

class MultiImageCancelListener implements View.OnClickListener {
   final MultiImageSelectorActivity activity;

       MultiImageCancelListener(MultiImageSelectorActivity activity) {
              this.activity = activity;
          }

   @Override
   public void onClick(View view) {
              activity.setResult(0);
              activity.finish();
          }
}
