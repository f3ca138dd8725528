/*
 * Fills each row of the food-list-type recycler view with the item's title, file name and publish
 * time.
 */
package com.bj.subway.ui.activity.user;

import android.content.Context;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.FoodListTypeData;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.adapter.adapter2.base.ViewHolder;

import java.util.List;

class FoodListTypeAdapter extends BaseRecyclerAdapter<FoodListTypeData.DataBean> {
    final FoodListTypeActivity activity;

    FoodListTypeAdapter(FoodListTypeActivity foodListTypeActivity, Context context, int layoutId, List list) {
        // The arguments go to BaseRecyclerAdapter in the order context, layout id, list.
        super(context, layoutId, list);
        this.activity = foodListTypeActivity;
    }

    @Override
    protected void convert(ViewHolder viewHolder, FoodListTypeData.DataBean dataBean, int i) {
        viewHolder.setText(R.id.tv_food_list_type_title, dataBean.getTitle());
        // The tv_content view shows the item's file name, not a text body.
        viewHolder.setText(R.id.tv_content, dataBean.getFileName());
        viewHolder.setText(R.id.tv_time, dataBean.getPublishTime());
    }
}
