/*
 * Network callback for loading the user's size entries. A 200 code replaces the activity's
 * sizeBeans with the returned data and refreshes sizeAdapter. Other codes, a null response or
 * body, and onError all leave the list as it was.
 */
package com.bj.subway.ui.activity.user.clothes;

import android.app.Activity;

import com.bj.subway.bean.uniform.UniformUserData;
import com.bj.subway.http.callback.ProgressCallback;
import com.lzy.okgo.model.Response;

class ClothesSizeLoadCallback extends ProgressCallback<UniformUserData>{

  final ClothesSizeActivity activity;
  ClothesSizeLoadCallback(ClothesSizeActivity activity,Activity hostActivity){
    super(hostActivity);
    this.activity = activity;
  }

  @Override
  public void onSuccess(Response<UniformUserData> response) {
    super.onSuccess(response);
    if (response != null && response.body() != null){
      UniformUserData sizeBean = response.body();
      if (sizeBean.getCode() == 200){
        // Clearing before addAll replaces the list instead of appending, so a reload does not
        // repeat rows.
        activity.sizeBeans.clear();
        activity.sizeBeans.addAll(sizeBean.getData());
        activity.sizeAdapter.notifyDataSetChanged();
      }

    }
  }

  @Override
  public void onError(Response<UniformUserData> response) {

  }
}
