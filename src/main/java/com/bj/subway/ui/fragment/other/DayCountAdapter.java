/*
 * Binds each day-count statistics entry to a row: the entry's name goes into tv_type, and its
 * count followed by a fixed literal suffix goes into tv_count.
 */
package com.bj.subway.ui.fragment.other;

import android.content.Context;

import com.bj.subway.R;
import com.bj.subway.bean.DayCountData;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.adapter.adapter2.base.ViewHolder;

import java.util.List;

class DayCountAdapter extends BaseRecyclerAdapter<DayCountData.DataBean.StatisticsExsBean> {
    final DayCountFragment fragment;

    DayCountAdapter(DayCountFragment fragmenttmp, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.fragment = fragmenttmp;
    }

    @Override
    protected void convert(ViewHolder holder, DayCountData.DataBean.StatisticsExsBean statisticsExsBean, int i) {
        holder.setText(R.id.tv_type, statisticsExsBean.getName());
        // The count is numeric, so concatenation turns a count of 5 into "5" followed by the
        // suffix.
        holder.setText(R.id.tv_count, statisticsExsBean.getCount() + "\u4eba");
    }
}
