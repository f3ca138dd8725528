/*
 * Click listener for the toolbar's right text: it shows a toast when the activity has no selected
 * size and does nothing otherwise.
 */
package com.bj.subway.ui.activity.user.clothes;

import android.text.TextUtils;
import android.view.View;

import com.bj.subway.utils.ToastUtils;

class ClothesSizeFromEmptyListener implements View.OnClickListener{
  final ClothesSizeFromActivity activity;
  ClothesSizeFromEmptyListener(ClothesSizeFromActivity activity){
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    if (TextUtils.isEmpty(activity.selectedSize)) {
      ToastUtils.show(activity, "请选择请假类型");
    }
  }
}
