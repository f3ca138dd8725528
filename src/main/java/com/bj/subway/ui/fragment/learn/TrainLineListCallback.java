/*
 * Loads the course list of TrainDetailsActivity and shows it through a TrainCourseAdapter. A null
 * response or body, or a code other than 200, leaves the list as it was and shows no message. A
 * request error shows data_error.
 */
package com.bj.subway.ui.fragment.learn;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.trainbean.TrainLineListData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class TrainLineListCallback extends ProgressCallback<TrainLineListData> {
  final TrainDetailsActivity activity;

    TrainLineListCallback(TrainDetailsActivity trainDetailsActivity, Activity context) {
      super(context);
      this.activity =trainDetailsActivity;
    }

  @Override
  public void onSuccess(Response<TrainLineListData> response) {
    super.onSuccess(response);
    if (response != null && response.body() != null && response.body().getCode() == 200) {
      activity.courses = response.body().getData().getCourses();
      // The response is passed on so each row can read the teacher flag; the adapter is also kept
      // in courseAdapter.
      activity.lvCourse.setAdapter(activity.courseAdapter = new TrainCourseAdapter(this, activity, activity.courses, R.layout.item_train_course, response));
    }

  }

  @Override
  public void onError(Response<TrainLineListData> response) {
    ToastUtils.show(activity, activity.getString(R.string.data_error));
  }
}
