/*
 * Spinner adapter that lists feedback types by name in SuggestActivity. SuggestTypeCallback builds
 * it over activity.feedbackTypes and reaches the activity through that callback.
 */
package com.bj.subway.ui.activity.user;

import android.content.Context;

import com.bj.subway.R;
import com.bj.subway.bean.FeedbackTypeData;
import com.bj.subway.ui.adapter.common.CommonViewHolder;
import com.bj.subway.ui.adapter.common.SingleTypeAdapter;

import java.util.List;

class SuggestTypeAdapter extends SingleTypeAdapter<FeedbackTypeData.DataBean> {
    final SuggestTypeCallback owner;

    SuggestTypeAdapter(SuggestTypeCallback owner, Context ctx, List<FeedbackTypeData.DataBean> res, int rid) {
        super(ctx, res, rid);
        this.owner = owner;
    }

    @Override
    protected void convert(CommonViewHolder holder, FeedbackTypeData.DataBean item, int position) {
        // The label is read from owner.activity.feedbackTypes by position, not from item. The two
        // match only while that field still refers to the list the adapter was built with.
        holder.setText(R.id.address_item, owner.activity.feedbackTypes.get(position).getTypeName());
    }
}
