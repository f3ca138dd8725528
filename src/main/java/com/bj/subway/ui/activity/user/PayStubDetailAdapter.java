/*
 * Recycler adapter that shows a pay stub as name/value rows: the adapter's own list gives each
 * row's name, and the activity's values list gives the value.
 */
package com.bj.subway.ui.activity.user;

import android.content.Context;

import com.bj.subway.R;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.adapter.adapter2.base.ViewHolder;

import java.util.List;

class PayStubDetailAdapter extends BaseRecyclerAdapter<String> {
    final PayStubDetailActivity activity;

    PayStubDetailAdapter(PayStubDetailActivity activity, Context context, int resLayoutId, List<String> listBean) {
        super(context, resLayoutId, listBean);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        holder.setText(R.id.tv_pay_name, item);
        // Values are matched to names by position, so activity.values must hold at least as many
        // entries as the adapter's list. For example, with 5 names and 4 values, row 4 throws
        // IndexOutOfBoundsException.
        holder.setText(R.id.tv_pay_value, activity.values.get(position));
    }
}
