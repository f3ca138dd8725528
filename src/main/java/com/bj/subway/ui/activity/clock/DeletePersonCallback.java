/*
 * Handles the response to deleting a person. Code 0 starts a new enrollment via newPerson with the
 * activity's cachedText. A non-zero code, an empty response or a request error shows the
 * verify-failed dialog when hasFaceToken is set, and the enroll-failed dialog otherwise.
 * PersonInfoCallback starts this deletion after receiving code -1302.
 */
package com.bj.subway.ui.activity.clock;

import android.app.Activity;

import com.bj.subway.bean.TxDelPersonData;
import com.bj.subway.http.callback.ProgressCallback;
import com.lzy.okgo.model.Response;

class DeletePersonCallback extends ProgressCallback<TxDelPersonData> {
    /**
     * Face screen whose cachedText and hasFaceToken steer the outcome.
     */
    final FaceDetectRGBActivity activity5;

    DeletePersonCallback(FaceDetectRGBActivity faceActivity, Activity activity) {
        super(activity);
        this.activity5 = faceActivity;
    }

    @Override
    public void onSuccess(Response<TxDelPersonData> response) {
        super.onSuccess(response);
        if (null != response && null != response.body()) {
            if (0 == response.body().getCode()) {
                // cachedText must already hold the value to enroll, since it is passed straight to
                // newPerson; RestartVerifyDialogListener uses the same field the same way.
                activity5.newPerson(activity5.cachedText);
            } else {
                // hasFaceToken picks the dialog: set means verification failed, unset means
                // enrollment failed.
                if (activity5.hasFaceToken) {
                    activity5.showVerifyFailedDialog();
                } else {
                    activity5.showEnrollFailedDialog();
                }
            }
        } else {
            // An empty response is handled like a non-zero code.
            if (activity5.hasFaceToken) {
                activity5.showVerifyFailedDialog();
            } else {
                activity5.showEnrollFailedDialog();
            }
        }

    }

    @Override
    public void onError(Response<TxDelPersonData> response) {
        // Request errors use the same hasFaceToken choice of dialog.
        if (activity5.hasFaceToken) {
            activity5.showVerifyFailedDialog();
        } else {
            activity5.showEnrollFailedDialog();
        }
    }
}
