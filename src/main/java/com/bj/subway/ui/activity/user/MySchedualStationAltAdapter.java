/*
 * Second string-list recycler adapter for MySchedualStationActivity, built the same way as
 * MySchedualStationAdapter. Its convert leaves each inflated row unchanged, so only the list size
 * matters.
 */
package com.bj.subway.ui.activity.user;

import android.content.Context;

import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.adapter.adapter2.base.ViewHolder;

import java.util.List;

class MySchedualStationAltAdapter extends BaseRecyclerAdapter<String> {
    final MySchedualStationActivity activity;

    MySchedualStationAltAdapter(MySchedualStationActivity activity, Context context, int resLayoutId, List<String> listBean) {
        super(context, resLayoutId, listBean);
        this.activity = activity;
    }

    /**
     * No view in the row is bound from the item.
     */
    @Override
    protected void convert(ViewHolder holder, String item, int position) {

    }
}
