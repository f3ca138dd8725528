/*
 * Records a star change for one course evaluation in the activity's parallel lists
 * courseAppraiseIds and courseAppraiseScores, where the score at index i belongs to the id at
 * index i.
 */
package com.bj.subway.ui.fragment.learn;

import com.bj.subway.bean.trainbean.TrainAssessData;
import com.hedgehog.ratingbar.RatingBar;

class CourseRatingChangeListener implements RatingBar.OnRatingChangeListener {
  final CourseAppraiseAdapter adapter;

  final TrainAssessData.DataBean.CourseAppraiseListBean bean;

  CourseRatingChangeListener(CourseAppraiseAdapter adapter, TrainAssessData.DataBean.CourseAppraiseListBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override
  public void onRatingChange(float rateCount) {
    // A known id has its score replaced by a remove and then an add at the same index, which keeps
    // the two lists aligned. A new id is appended to both lists. A rating of 4.5 is truncated and
    // stored as "4".
    if (adapter.parentCallback.activity.courseAppraiseIds.contains(bean.getAppraiseId())) {
      for (int i = 0; i < adapter.parentCallback.activity.courseAppraiseIds.size(); i++) {
        if (((String) adapter.parentCallback.activity.courseAppraiseIds.get(i)).equals(bean.getAppraiseId())) {
          adapter.parentCallback.activity.courseAppraiseScores.remove(i);
          adapter.parentCallback.activity.courseAppraiseScores.add(i, "" + (int) rateCount);
        }
      }
    } else {
      adapter.parentCallback.activity.courseAppraiseIds.add(bean.getAppraiseId());
      adapter.parentCallback.activity.courseAppraiseScores.add((int) rateCount + "");
    }
  }
}
