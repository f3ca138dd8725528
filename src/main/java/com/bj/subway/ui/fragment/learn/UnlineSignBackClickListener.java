/*
 * Back-arrow listener that finishes the held activity, closing the offline sign screen.
 */
package com.bj.subway.ui.fragment.learn;

import android.view.View;

/**
 * Closes the offline sign-in screen from the toolbar's back arrow.
 */
class UnlineSignBackClickListener implements View.OnClickListener {

  final UnlineSignActivity activity;

  UnlineSignBackClickListener(UnlineSignActivity unlineSignActivity) {
    this.activity = unlineSignActivity;
  }

  @Override
  public void onClick(View view) {
    this.activity.finish();
  }
}
