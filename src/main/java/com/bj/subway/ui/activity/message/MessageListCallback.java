/*
 * Handles the message list request for CommMessageListActivity by driving its load-state views,
 * its dataList and its refresh layout. loadType tells the calls apart: 0 comes from the reload
 * click with a full loading view, 1 from pull-to-refresh and 2 from load-more. Loads 0 and 1
 * replace the list while 2 appends to it. onFinish closes both refresh animations whatever the
 * outcome, so the layout does not stay spinning.
 */
package com.bj.subway.ui.activity.message;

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

    final int loadType;
    final CommMessageListActivity activity;

    MessageListCallback(CommMessageListActivity activity, Activity activity1, int loadType) {
        super(activity1);
        this.activity = activity;
        this.loadType = loadType;
    }

    @Override
    public void onStart(Request<CommMessageListData, ? extends Request> request) {
        // Only the initial load swaps in the loading view; refresh and load-more rely on the
        // refresh layout's own indicator.
        if (loadType == 0) {
            activity.loadService.showLoading();
        }
    }

    @Override
    public void onSuccess(Response<CommMessageListData> response) {
        super.onSuccess(response);
        CommMessageListData data = response.body();
        if (response == null || data == null) {
            ToastUtils.show(activity, activity.getString(R.string.data_error));
        } else {
            if (data.getCode() == 0) {
                activity.loadService.showContent();
                List<CommMessageListData.DataBean> data1 = data.getData();
                if (data1 != null && data1.size() > 0) {
                    // On load 0 or 1 the old rows are cleared first, so a page of 10 rows replaces
                    // the 10 already shown; on load 2 those 10 rows become 20.
                    if (loadType == 1 || loadType == 0) {
                        activity.dataList.clear();
                    }
                        activity.dataList.addAll(data1);
                        activity.adapter.notifyDataSetChanged();
                } else {
                    // An empty page on load 0 or 1 shows the empty view, while on load-more it
                    // only marks that no further pages exist and keeps the rows already shown.
                    if (loadType == 1 || loadType == 0) {
                        activity.loadService.showEmpty();
                    } else {
                        activity.smartRefreshLayout.setLoadmoreFinished(true);//不加载更多
                    }
                }
            } else {
                // A non-zero code shows the retry view on the initial load; otherwise it toasts
                // the server message, falling back to the data_error text when msg is null.
                if (loadType == 0) {
                    activity.loadService.showRetry();
                } else {
                    String msg = response.body().getMsg();
                    if (msg == null) {
                        msg = activity.getString(R.string.data_error);
                    }
                    ToastUtils.show(activity, msg);
                }
            }
        }
    }

    @Override
    public void onError(Response<CommMessageListData> response) {
        // Errors follow the same split: the retry view for the initial load, and otherwise a
        // toast, with net_error used when the body is missing or its message is empty.
        if (loadType == 0) {
            activity.loadService.showRetry();
        } else {
            if (response == null || response.body() == null) {
                ToastUtils.show(activity, activity.getString(R.string.net_error));
            } else {
                String msg = response.body().getMsg();
                if (TextUtils.isEmpty(msg)) {
                    msg = activity.getString(R.string.net_error);
                }
                ToastUtils.show(activity, msg);
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // A delay of 0 closes both animations at once, and only one of them is running for any
        // given load.
        activity.smartRefreshLayout.finishRefresh(0);
        activity.smartRefreshLayout.finishLoadmore(0);
    }
}
