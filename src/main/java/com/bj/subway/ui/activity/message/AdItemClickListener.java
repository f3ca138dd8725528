/*
 * Opens the web page of a tapped list entry by starting CommWebActivity with a fixed title and
 * that entry's notice URL; long presses are left unconsumed.
 */
package com.bj.subway.ui.activity.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.subway.bean.CommMessageListData;
import com.bj.subway.ui.adapter.adapter2.ItemClickAdapter;
import com.bj.subway.ui.activity.CommWebActivity;

class AdItemClickListener implements ItemClickAdapter.OnItemClickListener {
    final MessageAdListActivity activity;

    AdItemClickListener(MessageAdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
        // position indexes straight into the activity's dataList, so the rows on screen must stay
        // in the same order as dataList.
        CommWebActivity.start (activity, "公告详情", activity.dataList.get (position).getNoticeUrl ());
    }

    @Override
    public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
        // Returning false lets the long press pass through to other handlers.
        return false;
    }
}
