/*
 * Binds each check type to a grid cell in MyCheckActivity. The apply type name becomes the cell
 * text, and the select flag picks the background: colorAccent when selected, the fixed color
 * #f0f0f6 otherwise. The flag is set by the item click and page change listeners, which call
 * notifyDataSetChanged so the cells rebind.
 */
package com.bj.subway.ui.activity.user;

import android.content.Context;
import android.graphics.Color;

import com.bj.subway.R;
import com.bj.subway.bean.SelectCheckTypeData;
import com.bj.subway.ui.adapter.common.CommonViewHolder;
import com.bj.subway.ui.adapter.common.SingleTypeAdapter;

import java.util.List;

class MyCheckTypeAdapter extends SingleTypeAdapter<SelectCheckTypeData.DataBean.ListBean> {

	final MyCheckActivity checkActivity;

	MyCheckTypeAdapter(MyCheckActivity activity, Context context, List<SelectCheckTypeData.DataBean.ListBean> list, int layoutResId) {
		super(context, list, layoutResId);
		checkActivity = activity;
	}

	@Override
	protected void convert(CommonViewHolder helper, SelectCheckTypeData.DataBean.ListBean item, int position) {
		helper.setText(R.id.select_type, item.getApplyTypeName());
		if (item.isSelect()) {
			helper.setBackgroundColor(R.id.select_type, checkActivity.getResources().getColor(R.color.colorAccent));
		} else {
			helper.setBackgroundColor(R.id.select_type, Color.parseColor("#f0f0f6"));
		}
	}
}
