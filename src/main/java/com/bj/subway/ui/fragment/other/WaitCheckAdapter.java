/*
 * Binds each pending-approval entry to a row. Title and apply time go into text views, and the
 * apply type is matched against six fixed strings to choose the badge text and one of six circle
 * backgrounds.
 */
package com.bj.subway.ui.fragment.other;

import android.content.Context;

import com.bj.subway.R;
import com.bj.subway.bean.WaitCheckData1;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.adapter.adapter2.base.ViewHolder;

import java.util.List;

class WaitCheckAdapter extends BaseRecyclerAdapter<WaitCheckData1.DataBean.ListBean> {
    final WaitCheckFragment fragment;

    WaitCheckAdapter(WaitCheckFragment fragmenttmp, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.fragment = fragmenttmp;
    }

    @Override
    protected void convert(ViewHolder holder, WaitCheckData1.DataBean.ListBean listBean, int i) {
        holder.setText(R.id.tv_title, listBean.getApplyTitle());
        holder.setText(R.id.tv_time, listBean.getApplyTime());
        // getApplyType is called directly, so a null type throws NullPointerException. A type that
        // matches none of the six strings leaves tv_type with whatever text and background it had
        // before.
        if (listBean.getApplyType().equals("\u52a0\u5165\u4f01\u4e1a")) {
            // The first type's badge text has a line break inserted, so it shows on two lines
            // inside the circle.
            holder.setText(R.id.tv_type, "\u52a0\u5165\n\u4f01\u4e1a");
            holder.setBackgroundRes(R.id.tv_type, R.drawable.shape_circle_258af6);
        } else if (listBean.getApplyType().equals("\u8c03\u73ed")) {
            holder.setText(R.id.tv_type, "\u8c03\u73ed");
            holder.setBackgroundRes(R.id.tv_type, R.drawable.shape_circle_ca1bed);
        } else if (listBean.getApplyType().equals("\u8c03\u5c97")) {
            holder.setText(R.id.tv_type, "\u8c03\u5c97");
            holder.setBackgroundRes(R.id.tv_type, R.drawable.shape_circle_5b96d2);
        } else if (listBean.getApplyType().equals("\u8003\u52e4")) {
            holder.setText(R.id.tv_type, "\u8003\u52e4");
            holder.setBackgroundRes(R.id.tv_type, R.drawable.shape_circle_3fc355);
        } else if (listBean.getApplyType().equals("\u6253\u5361")) {
            holder.setText(R.id.tv_type, "\u6253\u5361");
            holder.setBackgroundRes(R.id.tv_type, R.drawable.shape_circle_f66464);
        } else if (listBean.getApplyType().equals("\u8bf7\u5047")) {
            holder.setText(R.id.tv_type, "\u8bf7\u5047");
            holder.setBackgroundRes(R.id.tv_type, R.drawable.shape_circle_f0bb3d);
        }
    }
}
