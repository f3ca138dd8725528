/*
 * Click handler that opens ImproveInfoActivity from ApplyJoinActivity, launching it on top without
 * finishing the current screen.
 */
package com.bj.subway.ui.activity.join;

import android.content.Intent;
import android.view.View;

final class ApplyJoinClickListener implements View.OnClickListener {
  final ApplyJoinActivity activity;

  ApplyJoinClickListener(ApplyJoinActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.startActivity(new Intent(activity, ImproveInfoActivity.class));
  }
}
