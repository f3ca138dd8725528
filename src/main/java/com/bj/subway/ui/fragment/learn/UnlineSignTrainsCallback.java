/*
 * Progress callback for the user's training list. A null body, a non-200 code or an empty list
 * each stop with a toast. Otherwise each training is handed to the activity's loadTrainCourses.
 */
package com.bj.subway.ui.fragment.learn;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.trainbean.MyTrainData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

/**
 * Receives the user's trainings for the sign list and asks for each one's courses.
 */
class UnlineSignTrainsCallback extends ProgressCallback<MyTrainData> {
  final UnlineSignActivity activity;

  UnlineSignTrainsCallback(UnlineSignActivity unlineSignActivity, Activity context) {
    super(context);
    this.activity = unlineSignActivity;
  }

  @Override
  public void onSuccess(Response<MyTrainData> response) {
    super.onSuccess(response);
    MyTrainData body = response.body();
    if (body == null) {
      ToastUtils.show(activity, activity.getString(R.string.data_error));
      return;
    }
    if (body.getCode() != 200) {
      ToastUtils.show(activity, body.getMsg());
      return;
    }
    // A null list and an empty list get the same message, and no course is loaded.
    if (body.getData() == null || body.getData().isEmpty()) {
      ToastUtils.show(activity, "暂无培训课程");
      return;
    }
    // One call per training, in list order, with its id and name; three trainings give three
    // loadTrainCourses calls.
    for (MyTrainData.DataBean train : body.getData()) {
      activity.loadTrainCourses(train.getTrainId(), train.getTrainName());
    }
  }

  @Override
  public void onError(Response<MyTrainData> response) {
    ToastUtils.show(activity, activity.getString(R.string.net_error));
  }
}
