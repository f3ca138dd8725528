package com.bj.subway.ui.fragment.learn;

import android.view.View;

/**
 * Closes TrainDetailsActivity when the view it is attached to is clicked.
 */
class TrainDetailsFinishListener implements View.OnClickListener {

  final TrainDetailsActivity activity;

  TrainDetailsFinishListener(TrainDetailsActivity trainDetailsActivity) {
    this.activity = trainDetailsActivity;
  }

  @Override
  public void onClick(View view) {
    this.activity.finish();
  }
}
