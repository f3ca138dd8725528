/*
 * Fills each training row with the training name, its start and end times joined by a dash, and
 * its state.
 */
package com.bj.subway.ui.fragment.other;

import android.content.Context;

import com.bj.subway.R;
import com.bj.subway.bean.trainbean.MyTrainData;
import com.bj.subway.ui.adapter.common.CommonViewHolder;
import com.bj.subway.ui.adapter.common.SingleTypeAdapter;

import java.util.List;

class TrainAdapter extends SingleTypeAdapter<MyTrainData.DataBean> {
    final TrainFragment fragment;

    TrainAdapter(TrainFragment fragmenttmp, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.fragment = fragmenttmp;
    }

    @Override
    protected void convert(CommonViewHolder holder, MyTrainData.DataBean data, int position) {
        // Values are read from the fragment's trainList at the row position, not from the data
        // argument, so trainList must hold the adapter's items in the same order. A start S and an
        // end E show as "S-E".
        holder.setText(R.id.tv_title, ((MyTrainData.DataBean) this.fragment.trainList.get(position)).getTrainName());
        holder.setText(R.id.tv_time, ((MyTrainData.DataBean) this.fragment.trainList.get(position)).getStartTime() + "-" + ((MyTrainData.DataBean) this.fragment.trainList.get(position)).getEndTime());
        holder.setText(R.id.tv_state, ((MyTrainData.DataBean) this.fragment.trainList.get(position)).getState());
    }
}
