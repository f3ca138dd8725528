/*
 * List adapter that shows one row per size entry, with its name and unit and an editable number
 * field. Each bind gives the field a fresh ClothesSizeTextWatcher tied to the row position, and
 * that watcher writes edits back into the activity's sizeBeans.
 */
package com.bj.subway.ui.activity.user.clothes;

import android.content.Context;
import android.text.TextWatcher;
import android.widget.EditText;

import com.bj.subway.R;
import com.bj.subway.bean.uniform.UniformUserData;
import com.bj.subway.ui.adapter.common.CommonViewHolder;
import com.bj.subway.ui.adapter.common.SingleTypeAdapter;

import java.util.List;

class ClothesSizeAdapter extends SingleTypeAdapter<UniformUserData.DataBean>{
  final ClothesSizeActivity activity;
  ClothesSizeAdapter(ClothesSizeActivity activity, Context context, List list,int layout){
    super(context,list,layout);
    this.activity = activity;
  }


  @Override
  protected void convert(CommonViewHolder holder, UniformUserData.DataBean obj, int position) {

    // The row text comes from activity.sizeBeans at this position as name followed by the unit in
    // brackets, not from obj.
    holder.setText(R.id.tv_size_name,activity.sizeBeans.get(position).getName() + "(" + activity.sizeBeans.get(position).getUnit() + ")");
    EditText etSizeNumber = (EditText) holder.getView(R.id.et_size_number);
    etSizeNumber.setHint("请输入您的" + activity.sizeBeans.get(position).getName());
    // A recycled field drops the watcher of its previous row before it is refilled.
    if (etSizeNumber.getTag() instanceof TextWatcher) {
      etSizeNumber.removeTextChangedListener((TextWatcher) etSizeNumber.getTag());
    }
    // setText runs after the old watcher is removed and before the new one is added, so filling
    // the field writes into no row's value.
    etSizeNumber.setText(activity.sizeBeans.get(position).getBaseValue()+"");
    ClothesSizeTextWatcher watcher = new ClothesSizeTextWatcher(this,position);
    etSizeNumber.addTextChangedListener(watcher);
    // The tag holds this watcher so the next bind of this recycled field can find it and remove
    // it.
    etSizeNumber.setTag(watcher);
  }




}
