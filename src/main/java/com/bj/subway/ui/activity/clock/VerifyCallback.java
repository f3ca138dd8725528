/*
 * Handles a face comparison result. A match calls clockIn, signIn or trainSign according to the
 * "signOrClock" extra: "1", "2" or "3". Any other value does nothing. A non-zero code, a
 * non-match, an empty response or an error shows the verify-failed dialog. Responses reaching a
 * non-resumed activity are ignored.
 */
package com.bj.subway.ui.activity.clock;

import android.app.Activity;

import com.bj.subway.bean.TxVerifyData;
import com.bj.subway.http.callback.ProgressCallback;
import com.lzy.okgo.model.Response;

class VerifyCallback extends ProgressCallback<TxVerifyData> {
    final FaceDetectRGBActivity activity6;

    VerifyCallback(FaceDetectRGBActivity faceActivity, Activity activity) {
        super(activity);
        this.activity6 = faceActivity;
    }

    @Override
    public void onSuccess(Response<TxVerifyData> response) {
        // A late reply is dropped before the base class sees it.
        if (!activity6.resumed) {
            return;
        }
        super.onSuccess(response);
        // An empty response fails at once, before any field is read.
        if (null == response || null == response.body()) {
            activity6.showVerifyFailedDialog();
            return;
        }
        TxVerifyData verifyData = response.body();
        if (0 == verifyData.getCode()) {
            // 人脸验证
            if (verifyData.getData().isIsmatch() || verifyData.getData().getConfidence() > 70.0d) {
                // The three checks are independent, and the extra can equal only one value, so at
                // most one action runs per response.
                if(activity6.getIntent().getStringExtra("signOrClock").equals("1")){
                  activity6.clockIn();
                }
                if(activity6.getIntent().getStringExtra("signOrClock").equals("2")){
                    activity6.signIn();
                }
                if(activity6.getIntent().getStringExtra("signOrClock").equals("3")){
                    activity6.trainSign();
                }
            } else {//  人脸验证失败
                // The faces were compared but did not match closely enough.
                activity6.showVerifyFailedDialog();
            }
        } else {// 人脸验证失败
            activity6.showVerifyFailedDialog();
        }
    }

    @Override
    public void onError(Response<TxVerifyData> response) {
        // Request errors end in the same dialog as a failed match.
        activity6.showVerifyFailedDialog();
    }
}
