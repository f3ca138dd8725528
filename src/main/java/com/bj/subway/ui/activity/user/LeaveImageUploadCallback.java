/*
 * Handles the result of uploading one picked image for ChuQinActivity. A reply with code 0 and
 * data inserts the returned value into uploadedUrls at the image's index. Any other outcome
 * removes the local path from imagePaths, refreshes imageAdapter so the thumbnail goes, and shows
 * a toast. onFinish dismisses the activity's progressDialog.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.leavebean.LeaveImgBean;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class LeaveImageUploadCallback extends ProgressCallback<LeaveImgBean> {
    final ChuQinActivity chuQinActivity;
    /**
     * The local path that is removed from imagePaths when this upload fails.
     */
    final String imagePath;
    /**
     * The image's position, used as the insert position in uploadedUrls so that URLs follow the
     * picked order rather than the order in which uploads finish.
     */
    final int index;
    LeaveImageUploadCallback(ChuQinActivity chuQinActivity, Activity activity, String str, int imageIndex) {
        super(activity);
        this.chuQinActivity = chuQinActivity;
        this.imagePath = str;
        this.index = imageIndex;
    }

    @Override
    public void onSuccess(Response<LeaveImgBean> response) {
        super.onSuccess(response);
        if (response == null || response.body() == null) {
            ToastUtils.show(this.chuQinActivity, this.chuQinActivity.getString(R.string.data_error));
            this.chuQinActivity.imagePaths.remove(this.imagePath);
            this.chuQinActivity.imageAdapter.notifyDataSetChanged();
            return;
        }
        LeaveImgBean imgBean = response.body();
        if (imgBean.getCode() == 0 && imgBean.getData() != null) {
            this.chuQinActivity.uploadedUrls.add(this.index, imgBean.getData());
            return;
        }
        this.chuQinActivity.imagePaths.remove(this.imagePath);
        this.chuQinActivity.imageAdapter.notifyDataSetChanged();
        String errorMsg = response.body().getMsg();
        ToastUtils.show(this.chuQinActivity, errorMsg == null ? this.chuQinActivity.getString(R.string.data_error) : errorMsg);
    }

    @Override
    public void onError(Response<LeaveImgBean> response) {
        this.chuQinActivity.imagePaths.remove(this.imagePath);
        this.chuQinActivity.imageAdapter.notifyDataSetChanged();
        if (response != null && response.body() != null) {
            String msg = response.body().getMsg();
            ToastUtils.show(this.chuQinActivity, TextUtils.isEmpty(msg) ? this.chuQinActivity.getString(R.string.net_error) : msg);
        } else {
            ToastUtils.show(this.chuQinActivity, this.chuQinActivity.getString(R.string.net_error));
        }
    }

    @Override
    public void onFinish() {
        // The dialog is dismissed before the superclass onFinish runs, which is the opposite order
        // to LeaveSubmitCallback.
        this.chuQinActivity.progressDialog.dismiss();
        super.onFinish();
    }
}
