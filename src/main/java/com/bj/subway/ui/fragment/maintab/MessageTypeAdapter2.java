/*
 * Binds each CommMessageListData.DataBean of MessageFragmentNew's list to a row, showing the
 * content as the title and the push time. A colored type badge is picked from msgType by prefix or
 * by exact code, tested in a fixed order. Each group sets its own label and background drawable.
 * The arrow is visible for every matched group except 513, 514 and 515; for those codes,
 * MessageItemClickListener2 shows a dialog instead of opening a screen.
 */
package com.bj.subway.ui.fragment.maintab;

import android.content.Context;
import android.view.View;

import com.bj.subway.R;
import com.bj.subway.bean.CommMessageListData;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.adapter.adapter2.base.ViewHolder;

import java.util.List;

class MessageTypeAdapter2 extends BaseRecyclerAdapter<CommMessageListData.DataBean> {

    final MessageFragmentNew fragment;

    MessageTypeAdapter2(MessageFragmentNew fragment, Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(ViewHolder holder, CommMessageListData.DataBean item, int position) {
        holder.setText(R.id.tv_title, item.getContent());
        holder.setText(R.id.tv_time, item.getPushTime());
        String msgType = item.getMsgType();
        // A null or unmatched code, such as "502", sets nothing on tv_type or img_arrow, so those
        // views keep whatever the row last held.
        if (msgType != null) {
            // The "3" prefix is checked first, so every 3xx code, including 302, gets this badge.
            if (msgType.startsWith("3")) {
                holder.setText(R.id.tv_type, "排班");
                holder.setBackgroundRes(R.id.tv_type, R.drawable.shape_circle_ff3d4ff0);
                holder.getView(R.id.img_arrow).setVisibility(View.VISIBLE);
            } else if (msgType.equals("513") || msgType.equals("514") || msgType.equals("515")) {
                holder.setText(R.id.tv_type, "考勤");
                holder.setBackgroundRes(R.id.tv_type, R.drawable.shape_circle_3fc355);
                // INVISIBLE keeps the arrow's space, so the row layout does not shift as it would
                // with GONE.
                holder.getView(R.id.img_arrow).setVisibility(View.INVISIBLE);
            } else if (msgType.equals("501")) {
                holder.setText(R.id.tv_type, "打卡");
                holder.setBackgroundRes(R.id.tv_type, R.drawable.shape_circle_f66464);
                holder.getView(R.id.img_arrow).setVisibility(View.VISIBLE);
            } else if (msgType.startsWith("7")) {
                holder.setText(R.id.tv_type, "请假");
                holder.setBackgroundRes(R.id.tv_type, R.drawable.shape_circle_f0bb3d);
                holder.getView(R.id.img_arrow).setVisibility(View.VISIBLE);
            } else if (msgType.equals("101")) {
                holder.setText(R.id.tv_type, "公告");
                holder.setBackgroundRes(R.id.tv_type, R.drawable.shape_circle_ff943df0);
                holder.getView(R.id.img_arrow).setVisibility(View.VISIBLE);
            } else if (msgType.equals("901")) {
                holder.setText(R.id.tv_type, "心声");
                holder.setBackgroundRes(R.id.tv_type, R.drawable.shape_circle_f0673d);
                holder.getView(R.id.img_arrow).setVisibility(View.VISIBLE);
            } else if ("802".equals(msgType) || "803".equals(msgType)) {
                holder.setText(R.id.tv_type, "调班");
                holder.setBackgroundRes(R.id.tv_type, R.drawable.shape_circle_ca1bed);
                holder.getView(R.id.img_arrow).setVisibility(View.VISIBLE);
            }
        }
    }
}
