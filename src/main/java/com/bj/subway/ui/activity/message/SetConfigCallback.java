/*
 * Handles the server reply to a message-setting change, showing toasts through the listener's
 * activity. On error it shows the server's message or a network-error text. On a reply with code 0
 * it flips the given switch; otherwise it shows a data-error text.
 */
package com.bj.subway.ui.activity.message;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Switch;

import com.bj.subway.R;
import com.bj.subway.bean.MessageSingleData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class SetConfigCallback extends ProgressCallback<MessageSingleData> {
    final MessageSetItemClickListener listener;
    final Switch switchView;
    /**
     * Switch state captured when the callback was created; a successful reply sets the switch to
     * its negation.
     */
    final boolean checked;

    SetConfigCallback(MessageSetItemClickListener listener, Activity context, Switch switchView, boolean checked) {
        super (context);
        this.listener = listener;
        this.switchView = switchView;
        this.checked = checked;
    }

    @Override
    public void onError(Response<MessageSingleData> response) {
        if (response == null || response.body () == null) {
            ToastUtils.show (listener.activity, listener.activity.getString (R.string.net_error));
        } else {
            String msg = response.body ().getMsg ();
            // A null or empty message falls back to the network-error string.
            ToastUtils.show (listener.activity, TextUtils.isEmpty (msg) ? listener.activity.getString (R.string.net_error) : msg);
        }
    }

    @Override
    public void onSuccess(Response<MessageSingleData> response) {
        MessageSingleData data = response.body ();
        // Any nonzero code, such as 1, leaves the switch unchanged and shows the data-error toast.
        if (response != null && data != null && data.getCode () == 0) {
            switchView.setChecked (!checked);
        } else {
            ToastUtils.show (listener.activity, listener.activity.getString (R.string.data_error));
        }
    }
}
