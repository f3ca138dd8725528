/*
 * Records a star change for one teacher evaluation in the activity's parallel lists
 * teacherAppraiseIds and teacherAppraiseScores, where the entries at the same index belong
 * together.
 */
package com.bj.subway.ui.fragment.learn;

import com.bj.subway.bean.trainbean.TrainAssessData;
import com.hedgehog.ratingbar.RatingBar;

class TeacherRatingChangeListener implements RatingBar.OnRatingChangeListener {
  final TeacherAppraiseAdapter adapter;

  final TrainAssessData.DataBean.TeacherAppraiseListBean bean;

  TeacherRatingChangeListener(TeacherAppraiseAdapter adapter, TrainAssessData.DataBean.TeacherAppraiseListBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override
  public void onRatingChange(float rateCount) {
    // A known id gets its score swapped at the same index, so both lists stay aligned. For ids
    // ["7","9"], a rating of 3.0 on "9" sets index 1 to "3". An unseen id is appended to both
    // lists.
    if (adapter.parentCallback.activity.teacherAppraiseIds.contains(bean.getAppraiseId())) {
      for (int i = 0; i < adapter.parentCallback.activity.teacherAppraiseIds.size(); i++) {
        if (((String) adapter.parentCallback.activity.teacherAppraiseIds.get(i)).equals(bean.getAppraiseId())) {
          adapter.parentCallback.activity.teacherAppraiseScores.remove(i);
          adapter.parentCallback.activity.teacherAppraiseScores.add(i, "" + (int) rateCount);
        }
      }
    } else {
      adapter.parentCallback.activity.teacherAppraiseIds.add(bean.getAppraiseId());
      adapter.parentCallback.activity.teacherAppraiseScores.add((int) rateCount + "");
    }
  }
}
