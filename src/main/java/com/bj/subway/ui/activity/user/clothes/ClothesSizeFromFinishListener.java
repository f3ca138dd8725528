/*
 * Click listener that closes the ClothesSizeFromActivity it was built with by calling finish() on
 * each click.
 */
package com.bj.subway.ui.activity.user.clothes;

import android.view.View;

class ClothesSizeFromFinishListener implements View.OnClickListener {
  final ClothesSizeFromActivity activity;
  ClothesSizeFromFinishListener( ClothesSizeFromActivity activity){
    this.activity = activity;
  }
  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
