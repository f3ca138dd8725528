/*
 * Binds rows of the set fragment's clothes list, showing each item's name and size and showing the
 * more-arrow only when the size is not "均码".
 */
package com.bj.subway.ui.fragment.clothes;

import android.content.Context;
import android.widget.ImageView;

import com.bj.subway.R;
import com.bj.subway.bean.clothesbean.ClothesSelectData;
import com.bj.subway.ui.adapter.common.CommonViewHolder;
import com.bj.subway.ui.adapter.common.SingleTypeAdapter;

import java.util.List;

class ClothesSetAdapter extends SingleTypeAdapter<ClothesSelectData> {
    final ClothesSetFragment fragment;

    ClothesSetAdapter(ClothesSetFragment fragment, Context context, List list, int resourceId) {
        super(context, list, resourceId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(CommonViewHolder commonViewHolder, ClothesSelectData clothesSelectData, int i) {
        // Row content comes from fragment.dataList at index i, not the item argument, so i must be
        // in range for that list.
        commonViewHolder.setText(R.id.tv_clothes_name, ((ClothesSelectData) this.fragment.dataList.get(i)).getName());
        commonViewHolder.setText(R.id.tv_clothes_size, ((ClothesSelectData) this.fragment.dataList.get(i)).getSize());
        ImageView view = (ImageView) commonViewHolder.getView(R.id.iv_more);
        // Both branches are needed because a reused row may still carry the other visibility.
        if (((ClothesSelectData) this.fragment.dataList.get(i)).getSize().equals("均码")) {
            view.setVisibility(8);
        } else {
            view.setVisibility(0);
        }
    }
}
