/*
 * Shared click listener that keeps a single size selected. A box that ends up checked becomes
 * activity.selectedSize and clears every other named box; a box that ends up unchecked empties
 * selectedSize.
 */
package com.bj.subway.ui.activity.user.clothes;

import android.view.View;
import android.widget.CheckBox;

class ClothesSizeFromCheckListener implements View.OnClickListener{

  final ClothesSizeFromActivity activity;

  ClothesSizeFromCheckListener(ClothesSizeFromActivity activity){
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // isChecked already shows the state after the click toggled the box.
    if (((CheckBox) v).isChecked()) {
      activity.selectedSize = ((CheckBox) v).getText().toString().trim();
      // 取消其它已选中的选项
      for (int i = 0; i < activity.checkBoxes.size(); i++) {
        if (i < activity.sizeNames.size()){
          // Boxes are compared by trimmed label, not by identity, so boxes with the same label
          // would stay checked together.
          if (!((CheckBox) v).getText().toString().trim().equals(activity.checkBoxes.get(i).getText().toString().trim())) {
            activity.checkBoxes.get(i).setChecked(false);
          }
        }
      }
    }else {
      activity.selectedSize = "";
    }


  }
}
