/*
 * Binds the dishes of one past order into a nested list: name, optional description, quantity,
 * price and image. Each field is read from the owning MealHistoryAdapter's expandDatas, using the
 * stored order position and the dish index, and the item passed to convert is not read.
 */
package com.bj.subway.ui.adapter.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.subway.R;
import com.bj.subway.bean.beanmeal.MealHistoryData;
import com.bumptech.glide.Glide;

import java.util.List;

class MealDetailAdapter extends SingleTypeAdapter<MealHistoryData.DataBean.ExpandDatasBean.MenuOrderListBean> {

    final MealHistoryAdapter outer;

    /**
     * Index of the order in outer.expandDatas whose dishes this adapter shows, fixed at
     * construction.
     */
    final int position;

    MealDetailAdapter(MealHistoryAdapter outer, Context context, List list, int itemLayout, int position) {
        super(context, list, itemLayout);
        this.outer = outer;
        this.position = position;
    }

    protected void convert(CommonViewHolder holder, MealHistoryData.DataBean.ExpandDatasBean.MenuOrderListBean item, int position2) {
        holder.setText(R.id.item_child_name, outer.expandDatas.get(position).getMenuOrderList().get(position2).getMenuName());
        TextView tv_content = (TextView) holder.getView(R.id.tv_child_content);
        // The description is hidden for null or empty text and shown otherwise. Both branches set
        // visibility because a recycled row keeps whatever state its previous dish left.
        if (outer.expandDatas.get(position).getMenuOrderList().get(position2).getContent() == null || "".equals(outer.expandDatas.get(position).getMenuOrderList().get(position2).getContent())) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(outer.expandDatas.get(position).getMenuOrderList().get(position2).getContent());
        }
        // Quantity gets a leading asterisk, e.g. 2 shows as "*2", and the price a yen sign.
        holder.setText(R.id.item_child_num, "*" + outer.expandDatas.get(position).getMenuOrderList().get(position2).getMenuNo());
        holder.setText(R.id.item_child_price, "￥" + outer.expandDatas.get(position).getMenuOrderList().get(position2).getOrderPrice());
        ImageView imageView = (ImageView) holder.getView(R.id.item_child_img);
        // Glide loads the dish image asynchronously into the row's ImageView.
        Glide.with(context).load(outer.expandDatas.get(position).getMenuOrderList().get(position2).getImageUrl()).into(imageView);
    }
}
