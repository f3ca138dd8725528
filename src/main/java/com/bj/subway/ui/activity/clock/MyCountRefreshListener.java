/*
 * Click handler that asks MyCountActivity to reload its statistics by calling loadStatistics on
 * every click.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

class MyCountRefreshListener implements View.OnClickListener {
   final MyCountActivity activity;

       MyCountRefreshListener(MyCountActivity activity) {
              this.activity = activity;
          }

   @Override
   public void onClick(View view) {
              activity.loadStatistics();
          }
}
