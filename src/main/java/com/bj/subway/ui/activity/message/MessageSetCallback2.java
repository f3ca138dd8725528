/*
 * Receives the reply to a MessageSetActivity settings request. onSuccess runs the base callback
 * first and toasts a data error when the body is missing. With a body and code 0 it checks
 * loadType and then switches on operation, and no branch acts for any value. onError has an empty
 * body, so failures show nothing.
 */
package com.bj.subway.ui.activity.message;

import android.app.Activity;

import com.bj.subway.R;
import com.bj.subway.bean.MessageSingleData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class MessageSetCallback2 extends ProgressCallback<MessageSingleData> {
    final MessageSetActivity activity35;
    /**
     * loadType and operation are stored exactly as given, and only onSuccess reads them.
     */
    final int loadType;
    final int operation;

    MessageSetCallback2(MessageSetActivity activity, Activity context, int loadType, int operation) {
        super (context);
        this.activity35 = activity;
        this.loadType = loadType;
        this.operation = operation;
    }

    @Override
    public void onSuccess(Response<MessageSingleData> response) {
        super.onSuccess (response);
        MessageSingleData data = response.body ();
        if (response == null || data == null) {
            ToastUtils.show (activity35, activity35.getString (R.string.data_error));
        } else {
            if (data.getCode () == 0) {
                if (loadType == 0) {

                }
                switch (operation) {
                    default:
                        break;
                }
            }

        }
    }

    @Override
    public void onError(Response response) {

    }
}
