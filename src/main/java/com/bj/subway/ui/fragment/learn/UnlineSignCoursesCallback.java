/*
 * Progress callback for one training's course request. On a 200 response with a course list, it
 * appends the courses to the activity's shared list and redraws the adapter.
 */
package com.bj.subway.ui.fragment.learn;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.trainbean.TrainLineListData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

/**
 * Adds one training's courses to the sign list.
 */
class UnlineSignCoursesCallback extends ProgressCallback<TrainLineListData> {
  final UnlineSignActivity activity;

  UnlineSignCoursesCallback(UnlineSignActivity unlineSignActivity, Activity context) {
    super(context);
    this.activity = unlineSignActivity;
  }

  @Override
  public void onSuccess(Response<TrainLineListData> response) {
    super.onSuccess(response);
    TrainLineListData body = response.body();
    if (body != null && body.getCode() == 200 && body.getData() != null && body.getData().getCourses() != null) {
      // Appends rather than replaces, so courses from every training requested gather in one list.
      activity.courses.addAll(body.getData().getCourses());
      activity.signInAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onError(Response<TrainLineListData> response) {
    // A failure only shows a toast; rows already listed stay.
    ToastUtils.show(activity, activity.getString(R.string.data_error));
  }
}
