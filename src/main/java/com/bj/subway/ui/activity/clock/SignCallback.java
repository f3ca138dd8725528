/*
 * Fetches the authorization used by the face service. On code 0 with non-null data, it stores the
 * authorization on the activity, turns detectEnabled on and frees previewBusy, so frame processing
 * can start. On any other reply, it toasts the server's message. An empty response, or an error
 * without a message, toasts the data_error string.
 */
package com.bj.subway.ui.activity.clock;

import android.app.Activity;
import android.content.Context;

import com.bj.subway.R;
import com.bj.subway.bean.TxSignData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class SignCallback extends ProgressCallback<TxSignData> {
    final FaceDetectRGBActivity activity;
    /**
     * Context used only for the toasts.
     */
    final Context context;

    SignCallback(FaceDetectRGBActivity faceActivity, Activity activity, Context context) {
        super(activity);
        this.activity = faceActivity;
        this.context = context;
    }

    @Override
    public void onSuccess(Response<TxSignData> response) {
        super.onSuccess(response);
        if (null != response && null != response.body()) {
            TxSignData loginData = response.body();
            // Both conditions are needed; code 0 with null data falls to the toast branch and
            // detection stays disabled.
            if (0 == loginData.getCode() && null != loginData.getData()) {
                activity.authorization = loginData.getData();
                activity.detectEnabled = true;
                // Frames that came while detection was off held the preview busy; let the next one in.
                activity.previewBusy = false;


            } else {
                // The server's own message is shown; detectEnabled is left unchanged.
                ToastUtils.show(context, loginData.getMsg());
            }

        } else
            ToastUtils.show(context, activity.getString(R.string.data_error));
    }

    @Override
    public void onError(Response<TxSignData> response) {
        // Each level is checked in turn, so a missing response, body or message falls back to
        // data_error.
        if (null != response && null != response.body() && null != response.body().getMsg())
            ToastUtils.show(context, response.body().getMsg());
        else
            ToastUtils.show(context, activity.getString(R.string.data_error));
    }
}
