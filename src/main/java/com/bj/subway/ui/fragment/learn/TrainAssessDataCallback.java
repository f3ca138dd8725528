/*
 * Loads the evaluation items for TrainAssessActivity. On a code 200 reply it binds the course and
 * teacher lists to their adapters and hides all views of a section whose list is empty. In view
 * mode (tag "2") it locks both comment boxes and fills them with the saved comments. The adapters
 * receive this callback so their rows can reach the activity's intent and score lists. A non-200
 * code, null response or null body shows data_error; code 200 with null data changes nothing.
 */
package com.bj.subway.ui.fragment.learn;

import android.app.Activity;
import android.view.View;

import com.bj.subway.R;
import com.bj.subway.bean.trainbean.TrainAssessData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class TrainAssessDataCallback extends ProgressCallback<TrainAssessData> {

  final TrainAssessActivity activity;

    TrainAssessDataCallback(final TrainAssessActivity trainAssessActivity, Activity context) {
      super(context);
      this.activity = trainAssessActivity;
    }

    @Override
    public void onSuccess(Response<TrainAssessData> response) {
    super.onSuccess(response);
    if (response != null&&response.body()!=null) {
      TrainAssessData trainAssessData = response.body();
      if (trainAssessData.getCode() == 200) {
        if(trainAssessData.getData()!=null) {
          if(trainAssessData.getData().getCourseAppraiseList()!=null&&trainAssessData.getData().getCourseAppraiseList().size()>0) {
            activity.courseAppraiseList = trainAssessData.getData().getCourseAppraiseList();
            activity.lvCourse.setAdapter(new CourseAppraiseAdapter(this, activity, activity.courseAppraiseList, R.layout.item_assess_start));
          }else{
            // A null or empty course list removes the whole section with GONE, so it takes no
            // space.
            activity.tvCourse.setVisibility(View.GONE);
            activity.lvCourse.setVisibility(View.GONE);
            activity.etReason.setVisibility(View.GONE);
            activity.tvCourseQt.setVisibility(View.GONE);

          }

          if(trainAssessData.getData().getTeacherAppraiseList()!=null&&trainAssessData.getData().getTeacherAppraiseList().size()>0){

            // Lets focusable views inside the teacher rows take focus.
            activity.lvTeachher.setItemsCanFocus(true);
            activity.teacherAppraiseList = trainAssessData.getData().getTeacherAppraiseList();
            activity.lvTeachher.setAdapter(new TeacherAppraiseAdapter(this, activity, activity.teacherAppraiseList, R.layout.item_assess_start));
          }else{
            activity.tvTeacher.setVisibility(View.GONE);
            activity.lvTeachher.setVisibility(View.GONE);
            activity.etTeacher.setVisibility(View.GONE);
            activity.tvTeacherQt.setVisibility(View.GONE);
          }

          // Runs after both sections are set up, so the comment boxes are locked even when their
          // section is hidden.
          if ("2".equals(activity.getIntent().getStringExtra("tag"))) {
            //查看详情
            activity.etReason.setEnabled(false);
            activity.etTeacher.setEnabled(false);

            // Only the first saved comment of each list is shown; a null or empty list leaves the
            // box as it was.
            if (trainAssessData.getData().getCourseOther()!=null&&trainAssessData.getData().getCourseOther().size() > 0) {
              activity.etReason.setText(trainAssessData.getData().getCourseOther().get(0));
            }
              if (trainAssessData.getData().getTeacherOther() != null && trainAssessData.getData().getTeacherOther().size() > 0) {
                activity.etTeacher.setText(trainAssessData.getData().getTeacherOther().get(0));
              }
          }

        }
      } else {
        ToastUtils.show(activity, activity.getString(R.string.data_error));
      }
    } else {
      ToastUtils.show(activity, activity.getString(R.string.data_error));
    }
  }

    @Override
    public void onError(Response<TrainAssessData> response) {
    ToastUtils.show(activity, activity.getString(R.string.data_error));
  }
}
