/*
 * Handles the apply-status response for ApplyStatusActivity. On a zero code it stores the parsed
 * joinOrnot value through AppPrefs and swaps a status fragment into R.id.container. On a non-zero
 * code or an error it shows a toast. Both paths fall back to a string resource when the server
 * sends no message.
 */
package com.bj.subway.ui.activity.join;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.CommData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.ui.fragment.other.ApplyCheckFailFragment;
import com.bj.subway.ui.fragment.other.ApplyCheckunFailFragment;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

final class ApplyStatusCallback extends ProgressCallback<CommData> {
  final ApplyStatusActivity activity;

  ApplyStatusCallback(ApplyStatusActivity applyStatusActivity, Activity context) {
    super(context);
    this.activity = applyStatusActivity;
  }

  @Override
  public void onError(Response<CommData> response) {
    if (response != null && response.body() != null) {
      String msg = response.body().getMsg();
      // An empty or null server message falls back to net_error, so the toast never shows blank
      // text.
      ToastUtils.show(activity, TextUtils.isEmpty(msg) ? activity.getString(R.string.net_error) : msg);
    } else {
      ToastUtils.show(activity, activity.getString(R.string.net_error));
    }
  }

  @Override
  public void onSuccess(Response<CommData> response) {
    super.onSuccess(response);
    CommData data = response.body();
    if (response != null && data!= null) {
      if(data.getCode() == 0){
        // joinOrnot is parsed twice, once to save through AppPrefs and once for the switch;
        // Integer.parseInt throws NumberFormatException if the value is not numeric.
        AppPrefs.setCheckStatus(activity,Integer.parseInt(data.getData().getJoinOrnot()));
        // Values 1 and 2 both pick ApplyCheckunFailFragment, with argument 0 or 1. Value 3 shows
        // ApplyCheckFailFragment with the result time and check note. Any other value leaves the
        // container unchanged.
        switch (Integer.parseInt(data.getData().getJoinOrnot())){
          case 1:
            // commitAllowingStateLoss lets the replacement go through even if the response arrives
            // after the activity has saved its state.
            activity.fragmentManager.beginTransaction().replace(R.id.container,
                    ApplyCheckunFailFragment.newInstance(0)).commitAllowingStateLoss();
            break;
          case 2:
            activity.fragmentManager.beginTransaction().replace(R.id.container,
                    ApplyCheckunFailFragment.newInstance(1)).commitAllowingStateLoss();
            break;
          case 3:
            activity.fragmentManager.beginTransaction().replace(R.id.container,
                    ApplyCheckFailFragment.newInstance(data.getData().getResultTime(),
                            data.getData().getCheckNote())).commitAllowingStateLoss();
            break;
        }
      }else{
        String msg = response.body().getMsg();
        // Unlike onError, only a null message falls back to data_error here; an empty message is
        // shown as is.
        ToastUtils.show(activity, msg == null ? activity.getString(R.string.data_error) : msg);
      }
    } else {
      ToastUtils.show(activity, activity.getString(R.string.data_error));
    }
  }
}
