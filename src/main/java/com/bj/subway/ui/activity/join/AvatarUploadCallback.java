/*
 * Handles the avatar upload response for ImproveInfoActivity. On a zero code it shows a success
 * toast, stores the returned URL in the activity's url field and loads that URL into imgHead.
 * Other outcomes show an error toast. onStart is overridden with an empty body, which replaces the
 * start handling of ProgressCallback for this request.
 */
package com.bj.subway.ui.activity.join;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.FileData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.utils.image.ImageLoader;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

final class AvatarUploadCallback extends ProgressCallback<FileData> {
  final ImproveInfoActivity activity;

  AvatarUploadCallback(ImproveInfoActivity improveInfoActivity, Activity context) {
    super(context);
    this.activity = improveInfoActivity;
  }

  @Override
  public void onError(Response<FileData> response) {
    if (response != null && response.body() != null) {
      String msg = response.body().getMsg();
      ToastUtils.show(activity, TextUtils.isEmpty(msg) ? activity.getString(R.string.net_error) : msg);
    } else {
      ToastUtils.show(activity, activity.getString(R.string.net_error));
    }
  }

  @Override
  public void onSuccess(Response<FileData> response) {
    super.onSuccess(response);
    FileData data = response.body();
    if (response != null && data != null) {
      if (data.getCode() == 0) {
        ToastUtils.show(activity, "头像上传成功");
        // url is stored before the image load starts, so it is set even if loading the image
        // fails. icon_default_head serves as both the placeholder and the error image.
        activity.url = data.getData().getUrl();
        ImageLoader.getInstance().loadImage(activity, activity.imgHead, data.getData().getUrl(), R.drawable.icon_default_head, R.drawable.icon_default_head);
      }else{
        String msg = response.body().getMsg();
        // Only a null message falls back to data_error; an empty message is shown as is.
        ToastUtils.show(activity, msg == null ? activity.getString(R.string.data_error) : msg);
      }
    } else {
      ToastUtils.show(activity, activity.getString(R.string.data_error));
    }
  }

  // No loading indicator for the avatar upload
  @Override
  public void onStart(Request<FileData, ? extends Request> request) {
  }
}
