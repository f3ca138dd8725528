/*
 * Fills each ranking row from one ListBean: the rank from the row position, then the avatar, name,
 * department, score and time used. The list belongs to LearnFragment, and RankCallback fills it
 * before calling notifyDataSetChanged.
 */
package com.bj.subway.ui.fragment.maintab;

import android.content.Context;
import android.widget.ImageView;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.PaiHangbangData;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.adapter.adapter2.base.ViewHolder;
import com.bj.subway.utils.DateUtils;
import com.bj.subway.utils.image.ImageLoader;

import java.util.List;

/**
 * Binds the rows of the learning tab's exam ranking, best first.
 */
class RankAdapter extends BaseRecyclerAdapter<PaiHangbangData.DataBean.ListBean> {
    final LearnFragment fragment;

    RankAdapter(LearnFragment fragment, Context context, int layoutId, List<PaiHangbangData.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    protected void convert(ViewHolder holder, PaiHangbangData.DataBean.ListBean listBean, int position) {
        // The rank is the position plus one, so row 0 shows "1". This relies on the list arriving
        // in ranking order.
        holder.setText(R.id.tv_mingci, "" + (position + 1));
        ImageLoader.getInstance().loadImage(context, (ImageView) holder.getView(R.id.img_head), listBean.getUrl(), R.drawable.icon_default_head, R.drawable.icon_default_head);
        holder.setText(R.id.tv_name, listBean.getUserName());
        holder.setText(R.id.tv_zhanqu, listBean.getDeptName());
        holder.setText(R.id.tv_grade, listBean.getChengJi() + "分");
        // yongShi holds a count of seconds as a string. Times 1000 gives milliseconds, so "125"
        // shows as "2分5秒".
        holder.setText(R.id.tv_time, DateUtils.formatDuration(Integer.parseInt(listBean.getYongShi()) * 1000));
    }
}
