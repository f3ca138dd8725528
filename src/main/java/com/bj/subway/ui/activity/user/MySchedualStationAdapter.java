/*
 * Recycler adapter over a list of strings for MySchedualStationActivity. The base class takes the
 * context, row layout id and list. convert sets nothing, so each row appears as its layout was
 * inflated.
 */
package com.bj.subway.ui.activity.user;

import android.content.Context;

import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.adapter.adapter2.base.ViewHolder;

import java.util.List;

class MySchedualStationAdapter extends BaseRecyclerAdapter<String> {
    final MySchedualStationActivity activity;

    MySchedualStationAdapter(MySchedualStationActivity activity, Context context, int resLayoutId, List<String> listBean) {
        super(context, resLayoutId, listBean);
        this.activity = activity;
    }

    /**
     * The item and position are not read here, so the list contents only decide how many rows are
     * shown.
     */
    @Override
    protected void convert(ViewHolder holder, String item, int position) {

    }
}
