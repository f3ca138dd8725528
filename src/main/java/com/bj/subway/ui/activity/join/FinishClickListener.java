/*
 * Click handler that closes ImproveInfoActivity by calling finish, with no save or confirmation
 * step.
 */
package com.bj.subway.ui.activity.join;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
  final ImproveInfoActivity activity;

  FinishClickListener(ImproveInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
