package com.bj.subway.ui.activity.user.clothes;

import android.text.Editable;
import android.text.TextWatcher;

class ClothesSizeTextWatcher implements TextWatcher {
  final ClothesSizeAdapter adapter;
  final int position;
  ClothesSizeTextWatcher(ClothesSizeAdapter adapter,int position){
    this.adapter = adapter;
    this.position = position;
  }
  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  @Override
  public void afterTextChanged(Editable editable) {
    // Empty, "0" and "0." are skipped, so partial input keeps the stored value. Any other text
    // goes to Double.valueOf; text it cannot parse also keeps the stored value.
    if (!"".equals(editable + "") && !"0".equals(editable+"") && !"0.".equals(editable+"")){
      try {
        adapter.activity.sizeBeans.get(position).setBaseValue(Double.valueOf(editable+""));
      } catch (NumberFormatException e) {
        // partial number text, keep the stored value
      }
    }
  }
}
