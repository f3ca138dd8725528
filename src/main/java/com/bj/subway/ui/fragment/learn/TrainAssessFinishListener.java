package com.bj.subway.ui.fragment.learn;

import android.view.View;

/**
 * Closes TrainAssessActivity when the view it is attached to is clicked.
 */
class TrainAssessFinishListener implements View.OnClickListener {
  final TrainAssessActivity activity;

  TrainAssessFinishListener(TrainAssessActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.finish();
  }
}
