/*
 * Recycler adapter that binds one person per row of the monthly statistics list and nests a list
 * of that person's detail entries inside each row. Only the first row shows a header that sums up
 * the year, the month, the page title and how many users the activity's list holds. Every bind
 * builds a new layout manager, animator and MonthCountDetailAdapter for the row's inner
 * RecyclerView, so a recycled row gets the current person's details.
 */
package com.bj.subway.ui.activity.clock;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bj.subway.R;
import com.bj.subway.bean.MonthCountData;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.adapter.adapter2.base.ViewHolder;
import com.bj.subway.utils.image.ImageLoader;

import java.util.List;

class MonthCountBranchAdapter extends BaseRecyclerAdapter<MonthCountData.DataBean.StatisticsExsBean.UserExsBean> {
   final MonthCountBranchActivity activity;

       MonthCountBranchAdapter(MonthCountBranchActivity activity, Context context, int layoutRes, List<MonthCountData.DataBean.StatisticsExsBean.UserExsBean> datas) {
              super(context, layoutRes, datas);
              this.activity = activity;
          }

   @Override
   protected void convert(ViewHolder viewHolder, MonthCountData.DataBean.StatisticsExsBean.UserExsBean bean, int index) {
              // Later rows hide the header on purpose, because a recycled view that was once row 0
              // would otherwise keep showing it.
              if (index == 0) {
                      viewHolder.setVisible(R.id.tv_clock, true);
                      // The header's head count comes from activity.userList, not from this
                      // adapter's own data list.
                      viewHolder.setText(R.id.tv_clock, activity.year + "年" + activity.month + "月 \"" + activity.pageTitle + "\"共" + activity.userList.size() + "人");
                  } else {
                      viewHolder.setVisible(R.id.tv_clock, false);
                  }

              ImageLoader.getInstance().loadImage(activity, (ImageView)viewHolder.getView(R.id.img_head), bean.getUrl(), R.drawable.icon_default_head, R.drawable.icon_default_head);
              viewHolder.setText(R.id.tv_nickname, bean.getUsername());
              // Department and station names are joined with no separator.
              viewHolder.setText(R.id.tv_apartment, bean.getDeptName() + bean.getStationName());
              // A count of 4 is shown as "4次".
              viewHolder.setText(R.id.tv_count, bean.getCount() + "次");
              RecyclerView recyclerView = (RecyclerView)viewHolder.getView(R.id.rv);
              recyclerView.setLayoutManager(new LinearLayoutManager(activity));
              recyclerView.setItemAnimator(new DefaultItemAnimator());
              recyclerView.setAdapter(new MonthCountDetailAdapter(this, activity, R.layout.item_month_branch, bean.getUserDetils()));
          }
}
