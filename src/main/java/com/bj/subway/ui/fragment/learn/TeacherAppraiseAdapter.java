package com.bj.subway.ui.fragment.learn;

import android.content.Context;

import com.bj.subway.R;
import com.bj.subway.bean.trainbean.TrainAssessData;
import com.bj.subway.ui.adapter.common.CommonViewHolder;
import com.bj.subway.ui.adapter.common.SingleTypeAdapter;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

/**
 * Fills each teacher evaluation row with its text and a star rating, choosing the mode from the
 * "tag" extra of the activity's intent. With tag "0" the stars are editable and every change goes
 * to TeacherRatingChangeListener. Any other tag locks the stars and shows the score already saved
 * for that item.
 */
class TeacherAppraiseAdapter extends SingleTypeAdapter<TrainAssessData.DataBean.TeacherAppraiseListBean> {

  /**
   * Gives the rows access to TrainAssessActivity, whose intent and teacher score lists they use.
   */
  final TrainAssessDataCallback parentCallback;

    TeacherAppraiseAdapter(TrainAssessDataCallback callback, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.parentCallback = callback;
    }

    @Override
    protected void convert(CommonViewHolder holder, TrainAssessData.DataBean.TeacherAppraiseListBean bean, int position) {
        RatingBar ratingBar = (RatingBar)holder.getView(R.id.ratingBar);
        if("0".equals(this.parentCallback.activity.getIntent().getStringExtra("tag"))) {
            holder.setText(R.id.tv_content, bean.getContent());
            ratingBar.setmClickable(true);
            ratingBar.setOnRatingChangeListener(new TeacherRatingChangeListener(this, bean));
        } else {
            holder.setText(R.id.tv_content, bean.getContent());
            ratingBar.setmClickable(false);
            ratingBar.setStar(Float.valueOf(bean.getScore()));
        }

    }
}
