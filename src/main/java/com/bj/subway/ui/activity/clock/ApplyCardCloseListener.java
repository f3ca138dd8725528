/*
 * Click handler that closes the ApplyCardActivity it was built with by calling finish on it for
 * every click.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

class ApplyCardCloseListener implements View.OnClickListener {
   final ApplyCardActivity activity;

       ApplyCardCloseListener(ApplyCardActivity activity) {
              this.activity = activity;
          }

   @Override
   public void onClick(View view) {
              activity.finish();
          }
}
