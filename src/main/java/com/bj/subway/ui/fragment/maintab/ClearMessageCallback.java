/*
 * Handles the server reply to the clear-messages request sent by ClearMessageClickListener, and
 * reaches the fragment through that listener's fragment field. A reply with code 0 shows the
 * server message, or a fixed success text when that message is empty. It then reloads the message
 * list from the start with loadMessages(0). Any other code, a missing body or an error response
 * shows the server message, or a stock string when the message is empty.
 */
package com.bj.subway.ui.fragment.maintab;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.BaseData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;

class ClearMessageCallback extends ProgressCallback<BaseData> {
    final ClearMessageClickListener parent;

    ClearMessageCallback(ClearMessageClickListener parent, Activity activity) {
        super(activity);
        this.parent = parent;
    }

    @Override
    public void onSuccess(Response<BaseData> response) {
        // The ProgressCallback success handling runs before the reply is examined.
        super.onSuccess(response);
        if (response == null || response.body() == null) {
            ToastUtils.show(parent.fragment.getActivity(), parent.fragment.getString(R.string.data_error));
        } else {
            BaseData msgData = response.body();
            if (msgData.getCode() == 0) {
                ToastUtils.show(parent.fragment.getActivity(), TextUtils.isEmpty(msgData.getMsg()) ? "请求成功" : msgData.getMsg());
                // Mode 0 is the first-load mode of MessageListCallback, so the list shows the
                // loading view and its contents are replaced rather than appended.
                parent.fragment.loadMessages(0);
            } else {
                ToastUtils.show(parent.fragment.getActivity(), TextUtils.isEmpty(msgData.getMsg()) ? parent.fragment.getString(R.string.net_error) : msgData.getMsg());
            }
        }
    }

    @Override
    public void onError(Response<BaseData> response) {
        // Unlike onSuccess, a missing body here falls back to net_error rather than data_error.
        if (response == null || response.body() == null) {
            ToastUtils.show(parent.fragment.getActivity(), parent.fragment.getString(R.string.net_error));
            return;
        }
        BaseData errorBaseData = response.body();
        String errorMsg = errorBaseData.getMsg();
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = parent.fragment.getString(R.string.net_error);
        }
        ToastUtils.show(parent.fragment.getActivity(), errorMsg);
    }
}
