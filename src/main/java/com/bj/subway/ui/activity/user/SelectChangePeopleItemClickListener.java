/*
 * Handles taps on rows of the SelectChangePeopleActivity list: a tap opens SelectBanchiActivity,
 * and a long press is not consumed.
 */
package com.bj.subway.ui.activity.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.subway.ui.adapter.adapter2.ItemClickAdapter;

class SelectChangePeopleItemClickListener implements ItemClickAdapter.OnItemClickListener {
    final SelectChangePeopleActivity activity;

    SelectChangePeopleItemClickListener(SelectChangePeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder vh, int position) {
        // The same intent is built for any row. Only extra_type = 1 is put, and the clicked
        // position is not passed on.
        Intent intent = new Intent(activity, SelectBanchiActivity.class);
        intent.putExtra("extra_type", 1);
        activity.startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder vh, int position) {
        // Returning false leaves the long press unconsumed, so other handlers or the default
        // behaviour can still act on it.
        return false;
    }
}
