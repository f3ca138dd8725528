/*
 * Binds ranking rows starting from the fourth place. Each row shows the place number, avatar, user
 * name, department, score with a suffix, and the time taken.
 */
package com.bj.subway.ui.activity.learn;

import android.content.Context;
import android.widget.ImageView;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.ChengjiPaiHangData;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.adapter.adapter2.base.ViewHolder;
import com.bj.subway.utils.DateUtils;
import com.bj.subway.utils.image.ImageLoader;

import java.util.List;

class PaihangRankAdapter extends BaseRecyclerAdapter<ChengjiPaiHangData.DataBean.ListBean> {
    private final ChengjiPaihangActivity activity;

    PaihangRankAdapter(ChengjiPaihangActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, ChengjiPaiHangData.DataBean.ListBean listBean, final int position) {

        // the list starts at the fourth place, the first three are shown separately
        holder.setText(R.id.tv_mingci, "" + (position + 4));

        // The same default head drawable is passed for both fallback arguments.
        ImageLoader.getInstance().loadImage(activity, (ImageView) holder.getView(R.id.img_head), listBean.getUrl(), R.drawable.icon_default_head, R.drawable.icon_default_head);
        holder.setText(R.id.tv_name, listBean.getUserName());
        holder.setText(R.id.tv_zhanqu, listBean.getDeptName());
        holder.setText(R.id.tv_grade, listBean.getChengJi() + "分");

        // The time taken is parsed from a string and multiplied by 1000 before formatDuration; for
        // example, "90" gives 90000. A non-numeric value throws NumberFormatException.
        holder.setText(R.id.tv_time, DateUtils.formatDuration(Integer.parseInt(listBean.getYongShi()) * 1000));
    }
}
