/*
 * Binds each clothes row in the selection list: name, price, count and size come from the
 * fragment's dataList, the more-arrow is hidden for the "均码" size, and the add and less buttons
 * get fresh listeners that call the fragment's addItem or removeItem for that row.
 */
package com.bj.subway.ui.fragment.clothes;

import android.content.Context;
import android.widget.ImageView;

import com.bj.subway.R;
import com.bj.subway.bean.clothesbean.ClothesSelectData;
import com.bj.subway.ui.adapter.common.CommonViewHolder;
import com.bj.subway.ui.adapter.common.SingleTypeAdapter;

import java.util.List;

class ClothesSelectAdapter extends SingleTypeAdapter<ClothesSelectData> {
    /**
     * Owning fragment, whose dataList supplies every row and whose addItem and removeItem handle
     * the button taps.
     */
    final ClothesSelectFragment fragment;

    ClothesSelectAdapter(ClothesSelectFragment fragment, Context context, List list, int resourceId) {
        super(context, list, resourceId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(CommonViewHolder commonViewHolder, ClothesSelectData clothesSelectData, final int position) {
        // Reads fragment.dataList at position rather than the item argument, so position must be a
        // valid index there, and getSize must not return null.
        commonViewHolder.setText(R.id.tv_clothes_name, ((ClothesSelectData) this.fragment.dataList.get(position)).getName());
        commonViewHolder.setText(R.id.tv_clothes_edu_num, ((ClothesSelectData) this.fragment.dataList.get(position)).getPrice() + "分");
        commonViewHolder.setText(R.id.tv_num, ((ClothesSelectData) this.fragment.dataList.get(position)).getNum()+"");
        commonViewHolder.setText(R.id.tv_clothes_sizes, ((ClothesSelectData) this.fragment.dataList.get(position)).getSize());
        ImageView view = (ImageView) commonViewHolder.getView(R.id.iv_more);
        // Both branches set visibility because row views are reused: GONE (8) for "均码", VISIBLE
        // (0) otherwise.
        if (((ClothesSelectData) this.fragment.dataList.get(position)).getSize().equals("均码")) {
            view.setVisibility(8);
        } else {
            view.setVisibility(0);
        }
        ImageView add = (ImageView) commonViewHolder.getView(R.id.iv_add);
        ImageView less = (ImageView) commonViewHolder.getView(R.id.iv_less);
        // New listeners on every bind mean a reused row's buttons always act on its current
        // position.
        add.setOnClickListener(new ClothesAddClickListener(this, position));
        less.setOnClickListener(new ClothesLessClickListener(this, position));
    }
}
