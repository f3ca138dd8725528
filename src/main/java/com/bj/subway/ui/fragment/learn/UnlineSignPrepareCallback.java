/*
 * Progress callback for a course's sign point. A 200 response with data goes to the activity's
 * setSignCourse. A null body, another code or null data each end in a toast.
 */
package com.bj.subway.ui.fragment.learn;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.trainbean.TrainSignPrepareData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

/**
 * Receives a course's sign point and makes it the course to sign.
 */
class UnlineSignPrepareCallback extends ProgressCallback<TrainSignPrepareData> {
  final UnlineSignActivity activity;

  UnlineSignPrepareCallback(UnlineSignActivity unlineSignActivity, Activity context) {
    super(context);
    this.activity = unlineSignActivity;
  }

  @Override
  public void onSuccess(Response<TrainSignPrepareData> response) {
    super.onSuccess(response);
    TrainSignPrepareData body = response.body();
    if (body == null) {
      ToastUtils.show(activity, activity.getString(R.string.data_error));
    } else if (body.getCode() != 200) {
      ToastUtils.show(activity, body.getMsg());
    } else if (body.getData() == null) {
      ToastUtils.show(activity, "该课程暂无签到");
    } else {
      // Only this branch changes the course to sign; every failure keeps the previous one.
      activity.setSignCourse(body.getData());
    }
  }

  @Override
  public void onError(Response<TrainSignPrepareData> response) {
    ToastUtils.show(activity, activity.getString(R.string.net_error));
  }
}
