/*
 * Click handler that closes MyCountActivity by calling finish on it, without setting any result
 * first.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

class MyCountCloseListener implements View.OnClickListener {
   final MyCountActivity activity;

       MyCountCloseListener(MyCountActivity activity) {
              this.activity = activity;
          }

   @Override
   public void onClick(View view) {
              activity.finish();
          }
}
