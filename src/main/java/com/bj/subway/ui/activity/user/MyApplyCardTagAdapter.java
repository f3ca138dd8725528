/*
 * String list adapter for MyApplyCardActivity, built on SingleTypeAdapter with the given row
 * layout. Its convert writes nothing into the row, so each row shows its layout as inflated.
 */
package com.bj.subway.ui.activity.user;

import android.content.Context;

import com.bj.subway.ui.adapter.common.CommonViewHolder;
import com.bj.subway.ui.adapter.common.SingleTypeAdapter;

import java.util.List;

class MyApplyCardTagAdapter extends SingleTypeAdapter<String> {

	final MyApplyCardActivity cardActivity;

	MyApplyCardTagAdapter(MyApplyCardActivity activity, Context context, List<String> list, int layoutResId) {
		super(context, list, layoutResId);
		cardActivity = activity;
	}

	@Override
	protected void convert(CommonViewHolder helper, String item, int position) {

	}
}
