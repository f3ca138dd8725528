/*
 * Fills one row of the day-count user list per user. Each row shows the user's avatar, the user
 * name, and the department name followed by the station name. The rows come from the list given to
 * the constructor, which goes to BaseRecyclerAdapter; the adapter hands each item to convert
 * together with its holder.
 */
package com.bj.subway.ui.activity.clock;

import android.content.Context;
import android.widget.ImageView;

import com.bj.subway.R;
import com.bj.subway.bean.DayCountData;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.adapter.adapter2.base.ViewHolder;
import com.bj.subway.utils.image.ImageLoader;

import java.util.List;

class DayCountUserAdapter extends BaseRecyclerAdapter<DayCountData.DataBean.StatisticsExsBean.UsersBean> {
    /**
     * Activity passed to the image loader as the loading context.
     */
    final DayCountBranchActivity activity;

    DayCountUserAdapter(DayCountBranchActivity activity, Context applicationContext, int item_leave_history, List<DayCountData.DataBean.StatisticsExsBean.UsersBean> userList) {
        super(applicationContext, item_leave_history, userList);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, DayCountData.DataBean.StatisticsExsBean.UsersBean usersBean, int position) {
        // icon_default_head is given for both image arguments, so the same default head shows in
        // either of the cases they cover, such as a missing or unloadable URL.
        ImageLoader.getInstance().loadImage(activity, (ImageView) holder.getView(R.id.img_head), usersBean.getUrl(), R.drawable.icon_default_head, R.drawable.icon_default_head);
        holder.setText(R.id.tv_nickname, usersBean.getUsername());
        // The two names are joined with no separator; a null name prints as "null" under Java
        // string concatenation.
        holder.setText(R.id.tv_apartment, usersBean.getDeptName() + usersBean.getStationName());

    }
}
