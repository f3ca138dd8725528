/*
 * Binds each training course row of TrainDetailsActivity: name, time, teacher, attendance state
 * and score, with null fields shown as empty text. It also binds an evaluation label whose text
 * follows the course's appraise state. When the loaded reply marks the user as the course's
 * teacher, the label and score are hidden on every row. Every row gets an AssessItemClickListener,
 * which acts only for states "0" and "2".
 */
package com.bj.subway.ui.fragment.learn;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bj.subway.R;
import com.bj.subway.bean.trainbean.TrainLineListData;
import com.bj.subway.ui.adapter.common.CommonViewHolder;
import com.bj.subway.ui.adapter.common.SingleTypeAdapter;
import com.lzy.okgo.model.Response;

import java.util.List;

class TrainCourseAdapter extends SingleTypeAdapter<TrainLineListData.DataBean.CoursesBean> {

  final TrainLineListCallback parentCallback;
  /**
   * Holds the whole list reply, read on each bind for its isIsTrainTeacher flag.
   */
  final Response response;

  TrainCourseAdapter(TrainLineListCallback trainLineListCallback, Context context, List coursesBeans, int itemTrainCourse, Response<TrainLineListData> response) {
    super(context, coursesBeans, itemTrainCourse);
    this.parentCallback = trainLineListCallback;
      this.response = response;
  }

  @Override
  protected void convert(CommonViewHolder commonViewHolder, TrainLineListData.DataBean.CoursesBean coursesBean, int position) {
    TextView textView = (TextView) commonViewHolder.getView(R.id.into_assess);
    commonViewHolder.setText(R.id.tv_train_name, coursesBean.getCourseName() == null ? "" : coursesBean.getCourseName());
    commonViewHolder.setText(R.id.tv_train_time, coursesBean.getTrainTime() == null ? "" : coursesBean.getTrainTime());
    commonViewHolder.setText(R.id.tv_train_people, coursesBean.getTeacherName() == null ? "" : coursesBean.getTeacherName());
    commonViewHolder.setText(R.id.tv_train_chuqin, coursesBean.getSignStates() == null ? "" : coursesBean.getSignStates());
    TextView textView2 = (TextView) commonViewHolder.getView(R.id.tv_train_score);
    commonViewHolder.setText(R.id.tv_train_score, coursesBean.getScore() == null ? "" : coursesBean.getScore() + "");
    // Both views are made visible before the checks, since a reused row view can still be GONE
    // from an earlier item.
    textView.setVisibility(View.VISIBLE);
    textView2.setVisibility(View.VISIBLE);
    if ("0".equals(coursesBean.getAppraise())) {
      textView.setText("进入评价");
    }
    if ("2".equals(coursesBean.getAppraise())) {
      textView.setText("评价详情");
    }
    if ("1".equals(coursesBean.getAppraise())) {
      textView.setVisibility(View.GONE);
    }
    // Checked after the appraise states, so the teacher flag overrides them.
    if (((TrainLineListData) response.body()).getData().isIsTrainTeacher()) {
      //是否当前培训老师
      textView.setVisibility(View.GONE);
      textView2.setVisibility(View.GONE);
    }
    textView.setOnClickListener(new AssessItemClickListener(this, coursesBean));
  }
}
