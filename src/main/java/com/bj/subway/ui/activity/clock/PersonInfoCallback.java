/*
 * Acts on a person-info response. Code 0 with a non-empty person_id stores that id through
 * setUserFaceToken; code 0 with a null or empty id does nothing more. Code -1302 deletes a person,
 * and DeletePersonCallback then enrolls again. The returned person_id is deleted when present,
 * otherwise the user id stored in AppPrefs. Any other code, an empty response or an error shows
 * the verify-failed dialog when hasFaceToken is set, and the enroll-failed dialog otherwise.
 */
package com.bj.subway.ui.activity.clock;

import android.app.Activity;

import com.bj.subway.bean.TxPersonInfoData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.AppPrefs;
import com.lzy.okgo.model.Response;

class PersonInfoCallback  extends ProgressCallback<TxPersonInfoData> {
    /**
     * Face screen receiving the stored id or the delete request.
     */
    final FaceDetectRGBActivity activity4;

    PersonInfoCallback(FaceDetectRGBActivity faceActivity, Activity activity) {
        super(activity);
        this.activity4 = faceActivity;
    }

    @Override
    public void onSuccess(Response<TxPersonInfoData> response) {
        super.onSuccess(response);
        if (null != response && null != response.body()) {
            TxPersonInfoData personInfoData = response.body();
            if (0 == personInfoData.getCode()) {
                // Null and empty ids are both skipped, so the flow stops silently here with no
                // dialog.
                if (personInfoData.getData().getPerson_id()!= null&&!"".equals(personInfoData.getData().getPerson_id()))
                activity4.setUserFaceToken(personInfoData.getData().getPerson_id());

            }  else  if (-1302==personInfoData.getCode()){
                // Prefers the id from the response. Example: person_id "" falls through to the id
                // kept in AppPrefs.
                if (personInfoData.getData().getPerson_id()!= null&&!"".equals(personInfoData.getData().getPerson_id()))
                    activity4.deletePerson(personInfoData.getData().getPerson_id());
                else
                    activity4.deletePerson(AppPrefs.getUserId(activity4));
            }else {
                // Codes other than 0 and -1302 end in a failure dialog chosen by hasFaceToken.
                if (activity4.hasFaceToken) {
                    activity4.showVerifyFailedDialog();
                } else {
                    activity4.showEnrollFailedDialog();
                }
            }
        } else {
            // An empty response is handled like an unknown code.
            if (activity4.hasFaceToken) {
                activity4.showVerifyFailedDialog();
            } else {
                activity4.showEnrollFailedDialog();
            }
        }

    }

    @Override
    public void onError(Response<TxPersonInfoData> response) {
        // Request errors use the same hasFaceToken choice.
        if (activity4.hasFaceToken) {
            activity4.showVerifyFailedDialog();
        } else {
            activity4.showEnrollFailedDialog();
        }
    }
}
