/*
 * Binds each feedback entry into an item row, filling the content, type, creation time and
 * reply-state text views.
 */
package com.bj.subway.ui.activity.user;

import android.content.Context;

import com.bj.subway.R;
import com.bj.subway.bean.FeedbackListData;
import com.bj.subway.ui.adapter.common.CommonViewHolder;
import com.bj.subway.ui.adapter.common.SingleTypeAdapter;

import java.util.List;

class FeedbackListAdapter extends SingleTypeAdapter<FeedbackListData.DataBean> {
    final FeedbackListCallback callback;

    /**
     * The list and layout id go to SingleTypeAdapter. The callback is kept only so convert can
     * reach its activity's opinion list.
     */
    FeedbackListAdapter(FeedbackListCallback feedbackListCallback, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.callback = feedbackListCallback;
    }

    @Override
    protected void convert(CommonViewHolder commonViewHolder, FeedbackListData.DataBean dataBean, int i) {
        // Rows are read from the activity's opinionList at position i, not from the dataBean
        // argument. The two must therefore be the same list, which FeedbackListCallback ensures by
        // passing opinionList into this adapter's constructor.
        commonViewHolder.setText(R.id.tv_content, ((FeedbackListData.DataBean) this.callback.activity.opinionList.get(i)).getText());
        commonViewHolder.setText(R.id.tv_type, ((FeedbackListData.DataBean) this.callback.activity.opinionList.get(i)).getTypeName());
        commonViewHolder.setText(R.id.tv_time, ((FeedbackListData.DataBean) this.callback.activity.opinionList.get(i)).getCreateTimeStr());
        commonViewHolder.setText(R.id.tv_state, ((FeedbackListData.DataBean) this.callback.activity.opinionList.get(i)).getRevertStateName());
    }
}
