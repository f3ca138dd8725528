/*
 * Opens DayCountBranchActivity for a tapped statistics row, passing the row's bean as the
 * serializable extra "users". Rows with a count of zero or less open nothing, and long presses are
 * not consumed.
 */
package com.bj.subway.ui.fragment.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.subway.bean.DayCountData;
import com.bj.subway.ui.adapter.adapter2.ItemClickAdapter;
import com.bj.subway.ui.activity.clock.DayCountBranchActivity;

class DayCountItemClickListener implements ItemClickAdapter.OnItemClickListener {
    final DayCountFragment fragment;

    DayCountItemClickListener(DayCountFragment fragmenttmp) {
        this.fragment = fragmenttmp;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // The bean comes from the fragment's data by position, so that list must be the one the
        // adapter shows; a position outside it throws.
        DayCountData.DataBean.StatisticsExsBean statisticsExsBean = (DayCountData.DataBean.StatisticsExsBean) this.fragment.data.getData().getStatisticsExs().get(position);
        if (statisticsExsBean.getCount() > 0) {
            Intent intent = new Intent(this.fragment.getActivity(), DayCountBranchActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("users", statisticsExsBean);
            intent.putExtras(bundle);
            this.fragment.startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Returning false leaves the long press to other handlers.
        return false;
    }
}
