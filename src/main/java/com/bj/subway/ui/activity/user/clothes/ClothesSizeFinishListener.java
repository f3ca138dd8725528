/*
 * Click listener that closes the ClothesSizeActivity it was built with by calling finish() on each
 * click.
 */
package com.bj.subway.ui.activity.user.clothes;

import android.view.View;

class ClothesSizeFinishListener implements View.OnClickListener {
  final ClothesSizeActivity activity;

  ClothesSizeFinishListener(ClothesSizeActivity activity){
    this.activity = activity;
  }
  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
