/*
 * Handles the liveness check for one person id. A score above 60 continues with the same id:
 * verifyFace when hasFaceToken is set, newPerson otherwise. A score of 60 or below always shows
 * the verify-failed dialog. A non-zero code, an empty response or an error shows the verify-failed
 * or enroll-failed dialog depending on hasFaceToken.
 */
package com.bj.subway.ui.activity.clock;

import android.app.Activity;

import com.bj.subway.bean.TxLivingData;
import com.bj.subway.http.callback.ProgressCallback;
import com.lzy.okgo.model.Response;

class LivenessCallback extends ProgressCallback<TxLivingData> {
    final FaceDetectRGBActivity activity;
    /**
     * Id handed on unchanged to verifyFace or newPerson after a passing check.
     */
    final String personId;

    LivenessCallback(FaceDetectRGBActivity faceActivity, Activity activity, String personId) {
        super(activity);
        this.activity = faceActivity;
        this.personId = personId;
    }

    @Override
    public void onSuccess(Response<TxLivingData> response) {
        super.onSuccess(response);
        if (null != response && null != response.body()) {
            TxLivingData livingData = response.body();
            if (0 == livingData.getCode()) {
                // The test is strict: a score of 61 passes, while exactly 60 fails.
                int pass = 60;
                // The inner if/else is a complete statement, so the else below pairs with this
                // score test, not with the hasFaceToken test.
                if (livingData.getData().getScore() > pass)
                    if (activity.hasFaceToken)
                        activity.verifyFace(personId);
                    else
                        activity.newPerson(personId);

                else {
                    // A low score shows the verify-failed dialog even during enrollment, when
                    // hasFaceToken is false.
                    activity.showVerifyFailedDialog();
                }
            }  else {
                // A non-zero code picks the dialog by whether a face token already exists.
                if (activity.hasFaceToken)
                    activity.showVerifyFailedDialog();
                else
                    activity.showEnrollFailedDialog();
            }
        } else {
            // An empty response is treated like a non-zero code.
            if (activity.hasFaceToken)
                activity.showVerifyFailedDialog();
            else
                activity.showEnrollFailedDialog();
        }

    }

    @Override
    public void onError(Response<TxLivingData> response) {
        // Request errors follow the same dialog choice.
        if (activity.hasFaceToken)
            activity.showVerifyFailedDialog();
        else
            activity.showEnrollFailedDialog();
    }
}
