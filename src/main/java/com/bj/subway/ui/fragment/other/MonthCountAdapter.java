/*
 * Binds each month-count statistics entry to a list row, writing the entry's name and its count
 * with a 人 suffix into the row's two text views.
 */
package com.bj.subway.ui.fragment.other;

import android.content.Context;

import com.bj.subway.R;
import com.bj.subway.bean.MonthCountData;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.adapter.adapter2.base.ViewHolder;

import java.util.List;

class MonthCountAdapter extends BaseRecyclerAdapter<MonthCountData.DataBean.StatisticsExsBean> {
    /**
     * Stored at construction; convert reads only from the bean it is given.
     */
    final MonthCountFragment fragment;

    /**
     * @param context  上下文
     * @param layoutId 布局id
     * @param datas    数据集合
     */
    MonthCountAdapter(MonthCountFragment monthCountFragment, Context context, int layoutId, List<MonthCountData.DataBean.StatisticsExsBean> datas) {
        super(context, layoutId, datas);
        this.fragment=monthCountFragment;
    }

    @Override
    protected void convert(ViewHolder holder, MonthCountData.DataBean.StatisticsExsBean bean, int position) {
        holder.setText(R.id.tv_type, bean.getName());
        // The count is joined as text, e.g. 12 shows as "12人".
        holder.setText(R.id.tv_count, bean.getCount() + "人");
    }


}
