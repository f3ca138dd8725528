package com.bj.subway.ui.activity.clock;

import android.view.View;

import com.bj.subway.widget.loadandretry.LoadRetryListener;

/**
 * Retry from the load/retry layout. It passes the view to MyCountActivity.bindRetryButton.
 */
class MyCountRetryListener extends LoadRetryListener {
   final MyCountActivity activity;

       MyCountRetryListener(MyCountActivity activity) {
              this.activity = activity;
          }

   @Override
   public void onRetry(View view) {
              activity.bindRetryButton(view);
          }
}
