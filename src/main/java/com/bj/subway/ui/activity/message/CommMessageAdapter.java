/*
 * Binds each row of the common message list: the content and push time go into their text views,
 * and an unread dot is shown or hidden.
 */
package com.bj.subway.ui.activity.message;

import android.content.Context;
import android.view.View;

import com.bj.subway.R;
import com.bj.subway.bean.CommMessageListData;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.adapter.adapter2.base.ViewHolder;

import java.util.List;

class CommMessageAdapter extends BaseRecyclerAdapter<CommMessageListData.DataBean> {
    final CommMessageListActivity activity;

    CommMessageAdapter(CommMessageListActivity activity, Context context, int layoutId, List list ){
        super(context, layoutId, list);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, CommMessageListData.DataBean dataBean, int position) {
        holder.setText(R.id.tv_content, dataBean.getContent());
        holder.setText(R.id.tv_time, dataBean.getPushTime());
        // The dot shows only when getIsRead is exactly "0" and any other value hides it; equals is
        // called on the field itself, so the value must not be null.
        holder.getView(R.id.tv_point).setVisibility(dataBean.getIsRead().equals("0")?View.VISIBLE:View.GONE);
    }
}
