/*
 * Network callback for submitting sizes. A 200 code shows a success toast and closes the activity.
 * Any other code shows the server message, or the data_error string when that message is null. A
 * null response or body, and onError, show nothing.
 */
package com.bj.subway.ui.activity.user.clothes;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class ClothesSizeSubmitCallback extends ProgressCallback<BaseData>{

  final ClothesSizeActivity activity;

  ClothesSizeSubmitCallback(ClothesSizeActivity activity,Activity hostActivity){
    super(hostActivity);
    this.activity = activity;
  }

  @Override
  public void onSuccess(Response<BaseData> response) {
    super.onSuccess(response);
    if (response != null && response.body() != null){
      BaseData baseData = response.body();
      if (baseData.getCode() == 200){
        ToastUtils.show(activity,"提交成功");
        // The activity closes only on success, so a failed submit leaves the edited values on
        // screen.
        activity.finish();
      }else {
        ToastUtils.show(activity,baseData.getMsg() == null ? activity.getString(R.string.data_error) : baseData.getMsg());
      }
    }
  }

  @Override
  public void onError(Response<BaseData> response) {

  }
}
