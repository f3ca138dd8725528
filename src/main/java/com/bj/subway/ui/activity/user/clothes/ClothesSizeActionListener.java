/*
 * Click listener that calls the activity's submitSizes() each time the view it is attached to is
 * clicked.
 */
package com.bj.subway.ui.activity.user.clothes;

import android.view.View;

class ClothesSizeActionListener implements View.OnClickListener{

  final ClothesSizeActivity activity;
  ClothesSizeActionListener(ClothesSizeActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.submitSizes();
  }
}
