/*
 * Handles the reply to submitting an evaluation. A body with code 200 shows "提交成功" and closes
 * TrainAssessActivity. Any other code shows the data_error message, and a request error shows the
 * same message.
 */
package com.bj.subway.ui.fragment.learn;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class SubmitAssessCallback extends ProgressCallback<BaseData> {

  final TrainAssessActivity activity;

    SubmitAssessCallback(final TrainAssessActivity trainAssessActivity, Activity context) {
      super(context);
      this.activity = trainAssessActivity;
    }

  @Override
  public void onSuccess(Response<BaseData> response) {
    super.onSuccess(response);
    // A null response or null body shows nothing at all.
    if (response != null&&response.body()!=null) {
      BaseData baseData = response.body();
      if (baseData.getCode() == 200) {
        ToastUtils.show(activity, "提交成功");
        activity.finish();
      } else {
        ToastUtils.show(activity, activity.getString(R.string.data_error));
      }
    }
  }

  @Override
  public void onError(Response<BaseData> response) {
    ToastUtils.show(activity, activity.getString(R.string.data_error));
  }
}
