/*
 * Recycler adapter for SelectChangePeopleActivity that sets only row decoration: the title header
 * shows on the first row and the divider on every row except the last.
 */
package com.bj.subway.ui.activity.user;

import android.content.Context;

import com.bj.subway.R;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.adapter.adapter2.base.ViewHolder;

import java.util.List;

class SelectChangePeopleAdapter extends BaseRecyclerAdapter<String> {
    final SelectChangePeopleActivity activity;

    SelectChangePeopleAdapter(SelectChangePeopleActivity activity, Context context, int resLayoutId, List<String> listBean) {
        super(context, resLayoutId, listBean);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        // Both branches set visibility because row holders are recycled. Without the else, a
        // holder first used at position 0 would keep its title when reused lower down.
        if(position == 0) {
            holder.setVisible(R.id.tv_title, true);
        }else {
            holder.setVisible(R.id.tv_title, false);
        }

        // The last row is judged by activity.items size, not by the adapter's own list, so the two
        // lists must have equal length. With 3 items, only position 2 hides its divider.
        if(position == activity.items.size() - 1) {
            holder.setVisible(R.id.divider, false);
        }else {
            holder.setVisible(R.id.divider, true);
        }
    }
}
