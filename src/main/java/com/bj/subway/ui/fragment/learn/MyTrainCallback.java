/*
 * Handles the reply to the my-training request. A null body or a failed request shows the
 * data-error toast. A body with code 200 replaces the screen's training list and rebuilds its
 * pages, and any other code shows the server message.
 */
package com.bj.subway.ui.fragment.learn;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.trainbean.MyTrainData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

/**
 * Loads the trainings the user takes part in and builds the three training pages from them.
 */
class MyTrainCallback extends ProgressCallback<MyTrainData> {
  final MyTrainActivity activity;

  MyTrainCallback(MyTrainActivity myTrainActivity, Activity context) {
    super(context);
    this.activity = myTrainActivity;
  }

  @Override
  public void onSuccess(Response<MyTrainData> response) {
    // The parent callback runs first, before the body is checked.
    super.onSuccess(response);
    MyTrainData body = response.body();
    if (body == null) {
      ToastUtils.show(activity, activity.getString(R.string.data_error));
      return;
    }
    if (body.getCode() == 200) {
      // Cleared before refilling, so a reload never keeps trainings from an earlier reply.
      activity.trainList.clear();
      if (body.getData() != null) {
        activity.trainList.addAll(body.getData());
      }
      // Runs even when the data is null or empty, so the pages are rebuilt from an empty list.
      activity.setupViewPager();
    } else {
      ToastUtils.show(activity, body.getMsg());
    }
  }

  @Override
  public void onError(Response<MyTrainData> response) {
    ToastUtils.show(activity, activity.getString(R.string.data_error));
  }
}
