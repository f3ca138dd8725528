/*
 * Adapter for the history list. It fills each row from the owning fragment's historyList, labels
 * the apply button by row position, and gives that button an ApplyClickListener that carries this
 * adapter, the button and the position.
 */
package com.bj.subway.ui.fragment.clothes;

import android.content.Context;
import android.widget.TextView;

import com.bj.subway.R;
import com.bj.subway.bean.clothesbean.ClothesSelectData;
import com.bj.subway.ui.adapter.common.CommonViewHolder;
import com.bj.subway.ui.adapter.common.SingleTypeAdapter;

import java.util.List;

class HistoryAdapter extends SingleTypeAdapter<ClothesSelectData> {
    final ClothesHistoryFragment fragment;

    HistoryAdapter(ClothesHistoryFragment fragment, Context context, List<ClothesSelectData> data, int
            layoutResId) {
        super(context, data, layoutResId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(CommonViewHolder holder, ClothesSelectData orderData, int position) {
        holder.setText(R.id.tv_clothes_name, fragment.historyList.get(position).getName());
        holder.setText(R.id.tv_clothes_edu, "" + fragment.historyList.get(position).getPrice());
        holder.setText(R.id.tv_clothes_size, fragment.historyList.get(position).getSize());
        holder.setText(R.id.tv_clothes_number, "*" + fragment.historyList.get(position).getNum());
        final TextView button = (TextView) holder.getView(R.id.btn_apply);
        // Rows 0, 2 and 4 get "申请调换"; odd rows keep whatever text the button view already holds.
        if (position % 2 == 0) {//偶数位置显示申请调换
            button.setText("申请调换");
        }

        //点击事件
        button.setOnClickListener(new ApplyClickListener(this, button, position));
    }
}
