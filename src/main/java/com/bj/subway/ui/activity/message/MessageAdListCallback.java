/*
 * Turns the reply to one page request for the announcement list into screen state. loadType says
 * which kind of request it was: 0 is the first load or a reload, which uses the full-page loading
 * and retry views; 1 is pull-to-refresh and 2 is load-more, as passed in by
 * RefreshLoadMoreListener and ReloadClickListener2. Results go into the activity's shared dataList
 * and adapter. OkGo calls onFinish after either success or error, and onFinish stops both refresh
 * indicators.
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

class MessageAdListCallback extends ProgressCallback<CommMessageListData> {
    final MessageAdListActivity activity;
    final int loadType;

    MessageAdListCallback(MessageAdListActivity activity, Activity context, int loadType) {
        super (context);
        this.activity = activity;
        this.loadType = loadType;
    }

    @Override
    public void onStart(Request<CommMessageListData, ? extends Request> request) {
        // Only the first load shows the full-page loading view. Refresh and load-more rely on the
        // refresh layout's own indicators.
        if (loadType == 0) {
            activity.loadService.showLoading ();
        }
    }

    @Override
    public void onSuccess(Response<CommMessageListData> response) {
        super.onSuccess (response);
        CommMessageListData data = response.body ();
        if (response == null || data == null) {
            ToastUtils.show (activity, activity.getString (R.string.data_error));
        } else {
            if (data.getCode () == 0) {
                activity.loadService.showContent ();
                List<CommMessageListData.DataBean> list = data.getData ();
                if (list != null && list.size () > 0) {
                    // A first load or a refresh replaces the list, and load-more appends to it.
                    // For example, a refresh that returns 10 items leaves dataList at exactly 10,
                    // while a load-more with 10 items grows it from 10 to 20.
                    if (loadType == 0 || loadType == 1) {
                        activity.dataList.clear ();
                    }
                    activity.dataList.addAll (list);
                    activity.adapter.notifyDataSetChanged ();
                } else {
                    // An empty page on a fresh load means there are no entries, so the empty view
                    // is shown. On load-more it means the end was reached, so further load-more
                    // stays off until onRefresh turns it back on.
                    if (loadType == 0 || loadType == 1) {
                        activity.loadService.showEmpty ();
                    } else {
                        activity.smartRefreshLayout.setLoadmoreFinished(true);
                    }
                }
            } else {
                // A nonzero code shows the retry page only on the first load. Otherwise the
                // current list stays and the server message is toasted, or the data-error text
                // when the message is null.
                if (loadType == 0) {
                    activity.loadService.showRetry ();
                } else {
                    String error = response.body ().getMsg ();
                    if (error == null) {
                        error = activity.getString (R.string.data_error);
                    }
                    ToastUtils.show (activity, error);
                }
            }
        }
    }

    @Override
    public void onError(Response<CommMessageListData> response) {
        // A failed first load falls back to the retry page. Later failures keep the list and toast
        // the body's message, or the network-error text when it is empty or missing.
        if (loadType == 0) {
            activity.loadService.showRetry ();
        } else {
            if (response == null || response.body () == null) {
                ToastUtils.show (activity, activity.getString (R.string.net_error));
            } else {
                String msg = response.body ().getMsg ();
                ToastUtils.show (activity, TextUtils.isEmpty (msg) ? activity.getString (R.string.net_error) : msg);
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish ();
        // Both indicators are stopped with zero delay whatever kind of request this was, because
        // only one of them is running.
        activity.smartRefreshLayout.finishRefresh(0);
        activity.smartRefreshLayout.finishLoadmore(0);
    }
}
