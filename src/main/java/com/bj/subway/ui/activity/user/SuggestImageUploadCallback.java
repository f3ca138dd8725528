/*
 * Handles the reply to a SuggestActivity image upload. If the reply has code 0 and data, that
 * value replaces the contents of uploadedImages. If it doesn't, or if the network call fails, the
 * first picked path is replaced by an empty slot, the image grid is redrawn and a failure toast is
 * shown.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;

import com.bj.subway.bean.SuggestImgData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class SuggestImageUploadCallback extends ProgressCallback<SuggestImgData> {
    final SuggestActivity activity;

    SuggestImageUploadCallback(SuggestActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<SuggestImgData> response) {
        super.onSuccess(response);

        if (response != null && response.body() != null) {
            SuggestImgData data = response.body();
            if (data.getCode() == 0 && data.getData() != null) {
                // Clearing first keeps at most one uploaded value, the most recent one.
                activity.uploadedImages.clear();
                activity.uploadedImages.add(data.getData());
            } else {
                // remove(0) then add("") keeps the list size but turns the picked image into an
                // empty slot. For example, [path] becomes [""]. imagePaths must not be empty, or
                // remove(0) throws.
                activity.imagePaths.remove(0);
                activity.imagePaths.add("");
                activity.imageAdapter.notifyDataSetChanged();
                ToastUtils.show(activity, "图片上传失败");
            }
        } else {
            // A reply with no body shows the toast but leaves imagePaths and the grid unchanged.
            ToastUtils.show(activity, "图片上传失败");
        }
    }

    @Override
    public void onError(Response<SuggestImgData> response) {
        // A network failure resets the first slot the same way a failed code does, so the grid no
        // longer shows the image that failed to upload.
        activity.imagePaths.remove(0);
        activity.imagePaths.add("");
        activity.imageAdapter.notifyDataSetChanged();
        ToastUtils.show(activity, "图片上传失败");
    }
}
