/*
 * Finishes the my-training screen when the toolbar's navigation icon is tapped.
 */
package com.bj.subway.ui.fragment.learn;

import android.view.View;

/**
 * Closes the my-training screen from the toolbar's back arrow.
 */
class MyTrainBackClickListener implements View.OnClickListener {

  final MyTrainActivity activity;

  MyTrainBackClickListener(MyTrainActivity myTrainActivity) {
    this.activity = myTrainActivity;
  }

  @Override
  public void onClick(View view) {
    this.activity.finish();
  }
}
