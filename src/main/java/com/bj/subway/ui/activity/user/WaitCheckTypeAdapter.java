/*
 * Renders each check type row as its apply type name in the select_type view, with a background
 * chosen from the item's select flag.
 */
package com.bj.subway.ui.activity.user;

import android.content.Context;
import android.graphics.Color;

import com.bj.subway.R;
import com.bj.subway.bean.SelectCheckTypeData;
import com.bj.subway.ui.adapter.common.CommonViewHolder;
import com.bj.subway.ui.adapter.common.SingleTypeAdapter;

import java.util.List;

/**
 * Lists the check types; the selected one is drawn in the accent color.
 */
 class WaitCheckTypeAdapter extends SingleTypeAdapter<SelectCheckTypeData.DataBean.ListBean> {

    final WaitCheckActivity activity;

    WaitCheckTypeAdapter(WaitCheckActivity activity, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.activity = activity;
    }

    @Override
    protected void convert(CommonViewHolder helper, SelectCheckTypeData.DataBean.ListBean item, int position) {
        helper.setText(R.id.select_type, item.getApplyTypeName());
        if (item.isSelect()) {
            // The select flag is read from the item on every bind, so a changed flag takes effect
            // when the row is bound again. Unselected rows get the fixed light color #f0f0f6.
            helper.setBackgroundColor(R.id.select_type, activity.getResources().getColor(R.color.colorAccent));
        } else {
            helper.setBackgroundColor(R.id.select_type, Color.parseColor("#f0f0f6"));
        }
    }
}
