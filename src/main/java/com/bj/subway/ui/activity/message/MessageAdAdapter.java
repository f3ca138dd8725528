/*
 * Binds each row of the notice list: the notice title and publish time as text, and a header image
 * loaded through ImageLoader.
 */
package com.bj.subway.ui.activity.message;

import android.content.Context;
import android.widget.ImageView;

import com.bj.subway.R;
import com.bj.subway.bean.CommMessageListData;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.adapter.adapter2.base.ViewHolder;
import com.bj.subway.utils.image.ImageLoader;

import java.util.List;

class MessageAdAdapter extends BaseRecyclerAdapter<CommMessageListData.DataBean> {
    final MessageAdListActivity activity;

    MessageAdAdapter( MessageAdListActivity activity, Context context, int layoutId, List list ){
        super(context, layoutId, list);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, CommMessageListData.DataBean dataBean, int position) {
        holder.setText(R.id.tv_content, dataBean.getNoticeTitle());
        // toString is called on the publish time, so each item must carry a non-null value.
        holder.setText(R.id.tv_time, dataBean.getPublishTime().toString());

        ImageView imageView = (ImageView) holder.getView(R.id.img);
        // The same default_error drawable serves as both the placeholder and the error image, and
        // the activity is passed as the load context.
        ImageLoader.getInstance().loadImage(activity, imageView, dataBean.getHeadImageUrl(), R.drawable.default_error, R.drawable.default_error);
    }
}
