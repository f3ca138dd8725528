/*
 * Loads the message setting items for MessageSetActivityNew into its list. On code 0 the
 * activity's dataList is replaced by the returned list and the adapter is told to redraw. On an
 * error a toast is shown and, when a body came back, the settings block is hidden as well.
 */
package com.bj.subway.ui.activity.message;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bj.subway.R;
import com.bj.subway.bean.MessageSetData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

class MessageSetCallback extends ProgressCallback<MessageSetData> {
    final MessageSetActivityNew messageSetActivity;

    MessageSetCallback(MessageSetActivityNew messageSetActivity, Activity activity) {
        super(activity);
        this.messageSetActivity = messageSetActivity;
    }

    @Override
    public void onSuccess(Response<MessageSetData> response) {
        super.onSuccess(response);
        MessageSetData data = response.body();
        if (response == null || data == null) {
            ToastUtils.show(messageSetActivity, messageSetActivity.getString(R.string.data_error));
        } else {
            // A reply with a non-zero code changes nothing and shows no message, leaving the
            // current list on screen.
            if (data.getCode() == 0) {
                if (messageSetActivity.dataList != null || messageSetActivity.dataList.size() > 0) {
                    messageSetActivity.dataList.clear();
                }
                messageSetActivity.dataList = (ArrayList) data.getData();
                messageSetActivity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(Response<MessageSetData> response) {
        if (response == null || response.body() == null) {
            ToastUtils.show(messageSetActivity, messageSetActivity.getString(R.string.net_error));
        } else {
            String msg = response.body().getMsg();
            if (TextUtils.isEmpty(msg)) {
                msg = messageSetActivity.getString(R.string.net_error);
            }
            ToastUtils.show(messageSetActivity,msg);
            // Only an error that carries a body hides llSetItem; a null response or body just
            // shows net_error.
            messageSetActivity.llSetItem.setVisibility(View.GONE);
        }
    }
}
