/*
 * Handles a submit response. Only a body whose code is 200 sets RESULT_OK without data and
 * finishes the activity. Any other code, an empty body or a request error leaves the screen open
 * and shows nothing. The success code tested here is 200, unlike the 0 used by the other callbacks
 * in this package.
 */
package com.bj.subway.ui.activity.clock;

import android.app.Activity;

import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.lzy.okgo.model.Response;

class SubmitCallback extends ProgressCallback<BaseData> {
    final FaceDetectRGBActivity activity3;

    SubmitCallback(FaceDetectRGBActivity faceActivity, Activity activity) {
        super(activity);
        this.activity3 = faceActivity;
    }

    /**
     * The empty body replaces the base class's error handling, so a failed submit produces no
     * message.
     */
    @Override
    public void onError(Response<BaseData> response) {
    }

    @Override
    public void onSuccess(Response<BaseData> response) {
        super.onSuccess(response);
        // Example: code 0 leaves the activity open, because only 200 counts here.
        if (null != response && null != response.body() && 200 == response.body().getCode()) {
            activity3.setResult(Activity.RESULT_OK);
            activity3.finish();
        }

    }
}
