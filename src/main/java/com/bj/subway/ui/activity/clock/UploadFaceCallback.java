/*
 * Handles the upload of an enrolled face. Code 0 stores faceKey as the activity's faceToken and in
 * AppPrefs, then shows the enroll-success dialog. A non-zero code shows the enroll-failed dialog
 * and makes the camera button visible again. An empty response or a request error only shows the
 * enroll-failed dialog. Responses reaching a non-resumed activity are ignored.
 */
package com.bj.subway.ui.activity.clock;

import android.app.Activity;
import android.view.View;

import com.bj.subway.bean.CommData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.AppPrefs;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class UploadFaceCallback extends ProgressCallback<CommData> {
    final FaceDetectRGBActivity activity;
    /**
     * Key recorded as the face token when the upload succeeds.
     */
    final String faceKey;

    UploadFaceCallback(FaceDetectRGBActivity faceActivity, Activity activity, String faceKey) {
        super(activity);
        this.activity = faceActivity;
        this.faceKey = faceKey;
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onSuccess(Response<CommData> response) {
        // Returning before the base class runs means a late reply leaves the screen untouched.
        if (!activity.resumed) {
            return;
        }
        super.onSuccess(response);
        CommData uploadData = response.body();
        if (null != response && null != uploadData) {
            if (0 == uploadData.getCode()) {
                // 人脸上传成功
                activity.faceToken = faceKey;
                // The token goes into AppPrefs as well as the field, so it is kept beyond this
                // activity instance.
                AppPrefs.setFaceToken(activity, activity.faceToken);
                activity.showEnrollSuccessSignDialog();

            } else { // 人脸上传失败
                activity.showEnrollFailedDialog();
                // Showing the button again lets the user restart capture through
                // CameraButtonClickListener; the empty-response and error paths do not restore it.
                activity.btnCamrea.setVisibility(View.VISIBLE);
            }
        } else {
            activity.showEnrollFailedDialog();
        }
    }

    @Override
    public void onError(Response<CommData> response) {
        activity.showEnrollFailedDialog();
    }

    @Override
    public void onStart(Request<CommData, ? extends Request> request) {

    }
}
