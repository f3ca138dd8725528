/*
 * Fills the staff header of TrainDetailsActivity from the user-info reply: the avatar, the user
 * name, and a job line built from department and station. A body code of 0 counts as success here.
 * Other codes show the server message, or data_error when that message is null. Request errors
 * show the body's message, or net_error when it is empty.
 */
package com.bj.subway.ui.fragment.learn;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.UserData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.utils.image.ImageLoader;
import com.lzy.okgo.model.Response;

class TrainDetailsUserCallback extends ProgressCallback<UserData> {
  final TrainDetailsActivity activity;

    TrainDetailsUserCallback(TrainDetailsActivity trainDetailsActivity, Activity context) {
      super(context);
      this.activity =trainDetailsActivity;
    }

  @Override
  public void onSuccess(Response<UserData> response) {
    super.onSuccess(response);
    // The body is stored on the activity before it is checked, so activity.user can be null
    // afterwards.
    activity.user = response.body();
    if (response != null && activity.user != null) {
      if (activity.user.getCode() == 0) {
        UserData.DataBean data = activity.user.getData();
        // The default head icon serves as both the placeholder and the error image.
        ImageLoader.getInstance().loadImage(activity, activity.imgHead, activity.user.getData().getUrl(), R.drawable.icon_default_head, R.drawable.icon_default_head);
        activity.tvStaffName.setText(activity.user.getData().getUsername());
        // The parts are joined with a hyphen, e.g. department "A" and station "B" give "A-B".
        activity.tvStaffJob.setText(data.getDeptName() + "-" + data.getStationName());
      } else {
        String msg = response.body().getMsg();
        ToastUtils.show(activity, msg == null ? activity.getString(R.string.data_error) : msg);
      }
    } else {
      ToastUtils.show(activity, activity.getString(R.string.data_error));
    }
  }

  @Override
  public void onError(Response<UserData> response) {
    if (response != null && response.body() != null) {
      String str = response.body().getMsg();
      ToastUtils.show(activity, TextUtils.isEmpty(str) ?activity.getString(R.string.net_error) : str);
    } else {
      ToastUtils.show(activity, activity.getString(R.string.net_error));
    }
  }
}
