/*
 * Adapter for the nested detail list inside a monthly statistics row. Each entry shows its date
 * and, when there is one, its reason.
 */
package com.bj.subway.ui.activity.clock;

import android.content.Context;

import com.bj.subway.R;
import com.bj.subway.bean.MonthCountData;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.adapter.adapter2.base.ViewHolder;

import java.util.List;

class MonthCountDetailAdapter extends BaseRecyclerAdapter<MonthCountData.DataBean.StatisticsExsBean.UserExsBean.UserDetilsBean> {
   final MonthCountBranchAdapter parentAdapter;

       MonthCountDetailAdapter(MonthCountBranchAdapter adapter, Context context, int layoutRes, List<MonthCountData.DataBean.StatisticsExsBean.UserExsBean.UserDetilsBean> datas) {
              super(context, layoutRes, datas);
              this.parentAdapter = adapter;
          }

   @Override
   protected void convert(ViewHolder viewHolder, MonthCountData.DataBean.StatisticsExsBean.UserExsBean.UserDetilsBean bean, int index) {
              viewHolder.setText(R.id.tv_shijian, bean.getDate());
              // When the reason is null, tv_reason is not written at all, and the view keeps
              // whatever text it already holds.
              if (bean.getReason() != null) {
                      viewHolder.setText(R.id.tv_reason, bean.getReason());
                  }

          }
}
