/*
 * Click listener that closes the ClothesChangeActivity it was built with by calling finish() on
 * each click.
 */
package com.bj.subway.ui.activity.user.clothes;

import android.view.View;

class ClothesChangeFinishListener implements View.OnClickListener{
  final ClothesChangeActivity activity;
  ClothesChangeFinishListener(ClothesChangeActivity activity){
    this.activity = activity;
  }
  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
