/*
 * Binds one past-score row for WodeChengjiActivity: the exam time text as given, the time used as
 * a formatted duration, and the score with a "分" suffix.
 */
package com.bj.subway.ui.activity.learn;

import android.content.Context;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.WodeChengjiData;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.adapter.adapter2.base.ViewHolder;
import com.bj.subway.utils.DateUtils;

import java.util.List;

class WodeChengjiAdapter extends BaseRecyclerAdapter<WodeChengjiData.DataBean.ListBean> {
    final WodeChengjiActivity activity;

    WodeChengjiAdapter(WodeChengjiActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, WodeChengjiData.DataBean.ListBean listBean, int position) {
        holder.setText(R.id.tv_day_time, listBean.getKaoShiShiJian());
        // getYongShi is parsed as whole seconds and scaled to milliseconds, e.g. "125" becomes
        // 125000. A null or non-numeric value throws NumberFormatException.
        holder.setText(R.id.tv_time_over, DateUtils.formatDuration(Integer.parseInt(listBean.getYongShi()) * 1000));
        holder.setText(R.id.tv_grade, listBean.getChengJi() + "分");
    }
}
