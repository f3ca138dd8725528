/*
 * Binds each image path string to the iv_up_image view of the given row layout. It loads the image
 * through the shared ImageLoader, with default_error as both placeholder and failure image.
 */
package com.bj.subway.ui.activity.user;

import android.content.Context;
import android.widget.ImageView;

import com.bj.subway.R;
import com.bj.subway.ui.adapter.common.CommonViewHolder;
import com.bj.subway.ui.adapter.common.SingleTypeAdapter;
import com.bj.subway.utils.image.ImageLoader;

import java.util.List;

class WaitApplyCardImageAdapter extends SingleTypeAdapter<String> {

    final WaitApplyCardActivity activity;

    WaitApplyCardImageAdapter(WaitApplyCardActivity activity, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.activity = activity;
    }

    @Override
    protected void convert(CommonViewHolder helper, String item, int position) {
        // The row layout passed to the constructor must contain an ImageView with id iv_up_image.
        ImageView imageView = (ImageView) helper.getView(R.id.iv_up_image);
        ImageLoader.getInstance().loadImage(activity, imageView, item, R.drawable.default_error, R.drawable.default_error);
    }


}
