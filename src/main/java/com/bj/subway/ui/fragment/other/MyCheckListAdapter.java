/*
 * Binds each approval record to a list row. Title and time are set as text, then a round badge
 * gets a label and background colour chosen by the apply type. The fragment reference is stored,
 * but convert reads only the row's bean.
 */
package com.bj.subway.ui.fragment.other;

import android.content.Context;

import com.bj.subway.R;
import com.bj.subway.bean.WaitCheckData;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.adapter.adapter2.base.ViewHolder;

import java.util.List;

class MyCheckListAdapter extends BaseRecyclerAdapter<WaitCheckData.DataBean.ListBean> {

    final MyCheckFragment fragment;

    /**
     * The list is a raw List, so its elements must be WaitCheckData.DataBean.ListBean, or binding
     * a row fails with ClassCastException.
     */
    MyCheckListAdapter(MyCheckFragment myCheckFragment, Context context, int resId, List data) {
        super(context, resId, data);
        this.fragment = myCheckFragment;
    }

    @Override
    protected void convert(ViewHolder holder, WaitCheckData.DataBean.ListBean listBean, int position) {
        holder.setText(R.id.tv_title, listBean.getApplyTitle());
        holder.setText(R.id.tv_time, listBean.getApplyTime());

        // "加入企业" is written as "加入\n企业" so its four characters fit the circle on two lines. An
        // unknown type matches no branch, so a recycled holder keeps the badge text and background
        // from the row it showed before.
        if (listBean.getApplyType().equals("加入企业")) {
            holder.setText(R.id.tv_type, "加入\n企业");
            holder.setBackgroundRes(R.id.tv_type, R.drawable.shape_circle_258af6);
        } else if (listBean.getApplyType().equals("调班")) {
            holder.setText(R.id.tv_type, "调班");
            holder.setBackgroundRes(R.id.tv_type, R.drawable.shape_circle_ca1bed);
        } else if (listBean.getApplyType().equals("调岗")) {
            holder.setText(R.id.tv_type, "调岗");
            holder.setBackgroundRes(R.id.tv_type, R.drawable.shape_circle_5b96d2);
        } else if (listBean.getApplyType().equals("考勤")) {
            holder.setText(R.id.tv_type, "考勤");
            holder.setBackgroundRes(R.id.tv_type, R.drawable.shape_circle_3fc355);
        } else if (listBean.getApplyType().equals("打卡")) {
            holder.setText(R.id.tv_type, "打卡");
            holder.setBackgroundRes(R.id.tv_type, R.drawable.shape_circle_f66464);
        } else if (listBean.getApplyType().equals("请假")) {
            holder.setText(R.id.tv_type, "请假");
            holder.setBackgroundRes(R.id.tv_type, R.drawable.shape_circle_f0bb3d);
        }
    }
}
