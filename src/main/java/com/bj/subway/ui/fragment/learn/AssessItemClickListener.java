/*
 * Handles a tap on a course row's evaluation label by opening TrainAssessActivity for that course.
 * It passes the course id as "id" and the appraise state as "tag". Only states "0" and "2" start
 * the screen; any other state makes the tap do nothing.
 */
package com.bj.subway.ui.fragment.learn;

import android.content.Intent;
import android.view.View;

import com.bj.subway.bean.trainbean.TrainLineListData;

class AssessItemClickListener implements View.OnClickListener {
  final TrainCourseAdapter parentAdapter;

  final TrainLineListData.DataBean.CoursesBean bean;

  AssessItemClickListener(TrainCourseAdapter parentAdapter, TrainLineListData.DataBean.CoursesBean bean) {
    this.parentAdapter = parentAdapter;
    this.bean = bean;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(parentAdapter.parentCallback.activity, TrainAssessActivity.class);
    if ("0".equals(this.bean.getAppraise())) {
      intent.putExtra("tag", "0");
      intent.putExtra("id", bean.getCourseId());
      parentAdapter.parentCallback.activity.startActivity(intent);
    }
    if ("2".equals(bean.getAppraise())) {
      intent.putExtra("id", bean.getCourseId());
      intent.putExtra("tag", "2");
      parentAdapter.parentCallback.activity.startActivity(intent);
    }
  }
}
