/*
 * Handles the server reply to a head image upload for the user info page. On code 0 it loads the
 * returned URL into the activity's head image view, with the default head drawable as both
 * placeholder and error image, and shows a confirmation toast. Any other code shows the server
 * message, or a data-error string when that message is null. Failures show the body's message, or
 * a network-error string when the body or its message is missing.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.FileData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.utils.image.ImageLoader;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class HeadUploadCallback extends ProgressCallback<FileData> {

    final UserInfoActivity activity;

    HeadUploadCallback(UserInfoActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onStart(Request<FileData, ? extends Request> request) {
        // Skips the base class's start handling.
    }


    @Override
    public void onSuccess(Response<FileData> response) {
        // The base class's success handling runs before any of the branches below.
        super.onSuccess(response);
        FileData fileData = response.body();
        if (response == null || fileData == null) {
            ToastUtils.show(activity, activity.getString(R.string.data_error));
        } else {
            // Code 0 marks success, and the reply is then expected to carry a data object with a
            // URL.
            if (fileData.getCode() == 0) {
                ImageLoader.getInstance().loadImage(activity, activity.imgHead
                        , fileData.getData().getUrl(), R.drawable.icon_default_head, R.drawable.icon_default_head);
                ToastUtils.show(activity, "头像上传成功");
            } else {
                String msg = response.body().getMsg();
                ToastUtils.show(activity, msg == null ? activity.getString(R.string.data_error) : msg);
            }
        }
    }

    @Override
    public void onError(Response<FileData> response) {
        if (response == null || response.body() == null) {
            ToastUtils.show(activity, activity.getString(R.string.net_error));
        } else {
            String message = response.body().getMsg();
            // TextUtils.isEmpty treats both a null and an empty message as missing, unlike the
            // null-only test in onSuccess.
            ToastUtils.show(activity, TextUtils.isEmpty(message) ? activity.getString(R.string.net_error) : message);
        }
    }
}
