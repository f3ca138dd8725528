/*
 * Forwards a view click to TrainAssessActivity.onClick through ButterKnife's
 * DebouncingOnClickListener. That listener drops clicks that arrive before the previous click's
 * reset has run on the main thread.
 */
package com.bj.subway.ui.fragment.learn;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TrainAssessClickListener extends DebouncingOnClickListener {

  final TrainAssessActivity_ViewBinding binding;
  final TrainAssessActivity activity;

  TrainAssessClickListener(TrainAssessActivity_ViewBinding trainAssessActivity_ViewBinding, TrainAssessActivity trainAssessActivity) {
    this.binding = trainAssessActivity_ViewBinding;
    this.activity = trainAssessActivity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
