/*
 * Finishes the offline course sign once the user's face token arrives. It writes onto the intent
 * the caller built and starts the face check under the caller's request code. A null body or a
 * non-zero code stops with a toast, and the face screen is not opened.
 */
package com.bj.subway.ui.fragment.learn;

import android.app.Activity;
import android.content.Intent;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.FaceTokenData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.ui.activity.clock.FaceDetectRGBActivity;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

/**
 * Gets the user's face token and opens the face check, which makes the training sign
 * (signOrClock "3"); with no face enrolled yet the face check enrols one first.
 */
class UnlineSignFaceTokenCallback extends ProgressCallback<FaceTokenData> {
  final UnlineSignActivity activity;
  final Intent intent;
  final int requestCode;

  UnlineSignFaceTokenCallback(UnlineSignActivity unlineSignActivity, Activity context, Intent intent, int requestCode) {
    super(context);
    this.activity = unlineSignActivity;
    this.intent = intent;
    this.requestCode = requestCode;
  }

  @Override
  public void onSuccess(Response<FaceTokenData> response) {
    super.onSuccess(response);
    FaceTokenData body = response.body();
    if (body == null) {
      ToastUtils.show(activity, activity.getString(R.string.data_error));
    } else if (body.getCode() != 0) {
      ToastUtils.show(activity, body.getMsg());
    } else {
      // A null data part still opens the face check, with an empty token.
      intent.putExtra("face_token", body.getData() == null ? "" : body.getData().getFace_token());
      intent.putExtra("signOrClock", "3");
      intent.setClass(activity, FaceDetectRGBActivity.class);
      // The result comes back to the activity's onActivityResult under the requestCode given at
      // construction.
      activity.startActivityForResult(intent, requestCode);
    }
  }

  @Override
  public void onError(Response<FaceTokenData> response) {
    ToastUtils.show(activity, activity.getString(R.string.net_error));
  }
}
