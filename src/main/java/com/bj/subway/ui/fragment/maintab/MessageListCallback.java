/*
 * Applies a message-list reply to MessageFragmentNew in one of three modes, chosen by type. Mode 0
 * is the full load with the loading view and is used by ReloadClickListener and
 * ClearMessageCallback. Mode 1 is the pull-to-refresh from RefreshListener, and mode 2 is its
 * load-more. Modes 0 and 1 replace fragment.messages, while mode 2 appends to it. onFinish stops
 * both the refresh and the load-more indicators in every mode.
 */
package com.bj.subway.ui.fragment.maintab;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.CommMessageListData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

class MessageListCallback extends ProgressCallback<CommMessageListData> {
    final MessageFragmentNew fragment;
    /**
     * Any value other than 0 or 1 is handled as load-more in onSuccess and onError.
     */
    final int type;

    MessageListCallback(MessageFragmentNew fragment, Activity activity, int type) {
        super(activity);
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onStart(Request<CommMessageListData, ? extends Request> request) {
        if (type == 0) {
            fragment.loadRetryManager.showLoading();
        }
    }

    @Override
    public void onSuccess(Response<CommMessageListData> response) {
        super.onSuccess(response);
        // isAdded keeps the code from touching views and string resources once the fragment is no
        // longer attached.
        if (response != null && (response.body() != null && fragment.isAdded())) {
            CommMessageListData msgData = response.body();
            if (msgData.getCode() == 0) {
                fragment.loadRetryManager.showContent();
                List<CommMessageListData.DataBean> datas = msgData.getData();
                // Example: an empty page in mode 2 marks load-more finished so further pulls stop.
                // The same empty page in mode 1 shows the empty view and leaves fragment.messages
                // as it was.
                if (datas == null || datas.size() <= 0) {
                    if (type == 0 || type == 1) {
                        fragment.loadRetryManager.showEmpty();
                    } else {
                        fragment.smartRefreshLayout.setLoadmoreFinished(true);
                    }
                } else {
                    if (type == 0 || type == 1) {
                        // Clearing before addAll turns a refresh into a replacement; without it, a
                        // refresh would append duplicate entries.
                        fragment.messages.clear();
                    }
                    fragment.messages.addAll(datas);
                    fragment.adapter.notifyDataSetChanged();
                }
            } else if (type == 0) {
                fragment.loadRetryManager.showError();
            } else {
                msgData = response.body();
                String errorMessage = msgData.getMsg();
                if (errorMessage == null) {
                    errorMessage = fragment.getString(R.string.data_error);
                }
                ToastUtils.show(fragment.getActivity(), errorMessage);
            }
        } else if (fragment.isAdded()) {
            ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.data_error));
        }
    }

    @Override
    public void onError(Response<CommMessageListData> response) {
        // A failure in mode 0 switches to the error view. Other modes show a toast only while the
        // fragment still has an activity.
        if (type == 0) {
            fragment.loadRetryManager.showError();
        } else if (fragment.getActivity() != null) {
            if (response == null || response.body() == null) {
                ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.net_error));
                return;
            }
            String errorMsg = response.body().getMsg();
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = fragment.getString(R.string.net_error);
            }
            ToastUtils.show(fragment.getActivity(), errorMsg);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (fragment.smartRefreshLayout != null) {
            // Both finish calls run with delay 0 whichever mode ran, so neither indicator is left
            // spinning.
            fragment.smartRefreshLayout.finishRefresh(0);
            fragment.smartRefreshLayout.finishLoadmore(0);
        }
    }
}
