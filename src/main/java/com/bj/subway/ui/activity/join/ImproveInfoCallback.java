/*
 * Handles the response that loads the form data for ImproveInfoActivity. On a zero code it shows
 * the user's phone number in tvPhone and stores the returned tree on the activity as treeBean.
 * Otherwise it shows an error toast, falling back to a string resource when no message is sent.
 */
package com.bj.subway.ui.activity.join;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.ImproveInfoData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

final class ImproveInfoCallback extends ProgressCallback<ImproveInfoData> {
  final ImproveInfoActivity activity;

  ImproveInfoCallback(ImproveInfoActivity improveInfoActivity, Activity context) {
    super(context);
    this.activity = improveInfoActivity;
  }

  @Override
  public void onError(Response<ImproveInfoData> response) {
    if (response != null && response.body() != null) {
      String msg = response.body().getMsg();
      ToastUtils.show(activity, TextUtils.isEmpty(msg) ? activity.getString(R.string.net_error) : msg);
    } else {
      ToastUtils.show(activity, activity.getString(R.string.net_error));
    }
  }

  @Override
  public void onSuccess(Response<ImproveInfoData> response) {
    super.onSuccess(response);
    ImproveInfoData data = response.body();
    if (response != null && data != null) {
      if (data.getCode() == 0) {
        // tvPhone is set before treeBean, so if any link in the getData, getTree, getUserInfo
        // chain is null, the exception leaves treeBean unset.
        activity.tvPhone.setText(data.getData().getTree().getUserInfo().getIphone());
        activity.treeBean = data.getData().getTree();
      }else{
        String msg = response.body().getMsg();
        // Only a null message falls back to data_error, whereas onError also treats an empty
        // message as missing.
        ToastUtils.show(activity, msg == null ? activity.getString(R.string.data_error) : msg);
      }
    } else {
      ToastUtils.show(activity, activity.getString(R.string.data_error));
    }
  }
}
