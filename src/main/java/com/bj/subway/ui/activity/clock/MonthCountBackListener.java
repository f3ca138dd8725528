/*
 * Click handler that closes MonthCountBranchActivity by calling finish on it, without setting any
 * result first.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

class MonthCountBackListener implements View.OnClickListener {
   final MonthCountBranchActivity activity;

       MonthCountBackListener(MonthCountBranchActivity activity) {
              this.activity = activity;
          }

   @Override
   public void onClick(View view) {
              activity.finish();
          }
}
