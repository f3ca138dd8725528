/*
 * Item listener for DayCountBranchActivity's list that reacts to nothing. A tap does nothing, and
 * a long press returns false, reporting it as not consumed.
 */
package com.bj.subway.ui.activity.clock;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.subway.ui.adapter.adapter2.ItemClickAdapter;

class DayCountItemClickListener implements ItemClickAdapter.OnItemClickListener {
    final DayCountBranchActivity activity;

    DayCountItemClickListener(DayCountBranchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // false tells the adapter the long press was not consumed.
        return false;
    }
}
