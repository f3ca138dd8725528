/*
 * Opens MonthCountBranchActivity for a tapped statistics row. It passes the year and month cut
 * from the date title, the row's name as the title, and the row bean itself as a serializable
 * extra.
 */
package com.bj.subway.ui.fragment.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.subway.bean.MonthCountData;
import com.bj.subway.ui.adapter.adapter2.ItemClickAdapter;
import com.bj.subway.ui.activity.clock.MonthCountBranchActivity;

class MonthCountItemClickListener implements ItemClickAdapter.OnItemClickListener {
    final MonthCountFragment fragment;

    MonthCountItemClickListener(MonthCountFragment monthCountFragment) {
        this.fragment = monthCountFragment;
    }

    @Override
    public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
        Intent intent = new Intent(fragment.getActivity(), MonthCountBranchActivity.class);
        // The title needs at least seven characters: the first four become the year and characters
        // 5–6 the month; a shorter title makes substring throw StringIndexOutOfBoundsException.
        intent.putExtra("year",fragment. dateTitle.getText().toString().substring(0, 4));
        intent.putExtra("month", fragment.dateTitle.getText().toString().substring(5, 7));
        // The position indexes dataList directly, so the list must match the adapter's rows, as
        // MonthCountCallback keeps it.
        intent.putExtra("title", fragment.dataList.get(position).getName());
        MonthCountData.DataBean.StatisticsExsBean userBean=
                fragment.dataList.get(position);
        Bundle bundle=new Bundle();
        bundle.putSerializable("userBean",userBean);
        intent.putExtras(bundle);
        fragment.startActivity(intent);


    }

    @Override
    public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }
}
