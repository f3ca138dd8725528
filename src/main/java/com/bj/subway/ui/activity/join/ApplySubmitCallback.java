/*
 * Handles the response to the join application submitted from ImproveInfoActivity. On a zero code
 * it stores the joinOrnot status through AppPrefs, opens ApplyStatusActivity with a matching
 * "status" extra and closes the form. Every other outcome only shows a toast and leaves the form
 * open.
 */
package com.bj.subway.ui.activity.join;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.CommData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

final class ApplySubmitCallback extends ProgressCallback<CommData> {
  final ImproveInfoActivity activity;

  ApplySubmitCallback(ImproveInfoActivity improveInfoActivity, Activity context) {
    super(context);
    this.activity = improveInfoActivity;
  }

  @Override
  public void onError(Response<CommData> response) {
    if (response != null && response.body() != null) {
      String msg = response.body().getMsg();
      ToastUtils.show(activity, TextUtils.isEmpty(msg) ? activity.getString(R.string.net_error) : msg);
    } else {
      ToastUtils.show(activity, activity.getString(R.string.net_error));
    }
  }

  @Override
  public void onSuccess(Response<CommData> response) {
    super.onSuccess(response);
    CommData data = response.body();
    if (response != null && data != null) {
      if (data.getCode() == 0) {
        Intent intent = new Intent(activity, ApplyStatusActivity.class);
        // The status is saved before the switch; Integer.parseInt throws here if joinOrnot is not
        // numeric.
        AppPrefs.setCheckStatus(activity, Integer.parseInt(data.getData().getJoinOrnot()));
        // This switches on the string itself. A value other than "1", "2" or "3" still starts
        // ApplyStatusActivity, but with no "status" extra.
        switch (data.getData().getJoinOrnot()) {
          case "1":
            intent.putExtra("status", 1);
            break;
          case "2":
            intent.putExtra("status", 2);
            break;
          case "3":
            intent.putExtra("status", 3);
            break;
        }
        activity.startActivity(intent);
        // Finishing after startActivity removes the form from the back stack, so pressing back on
        // the status screen does not return to it.
        activity.finish();
      }else{
        String msg = response.body().getMsg();
        // Only a null message falls back to data_error; an empty message is shown as is.
        ToastUtils.show(activity, msg == null ? activity.getString(R.string.data_error) : msg);
      }
    } else {
      ToastUtils.show(activity, activity.getString(R.string.data_error));
    }
  }
}
