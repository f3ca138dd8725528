/*
 * Handles one page request for the food list type screen in one of three load modes, chosen at
 * construction. It moves the activity's loadService between loading, content, empty and retry
 * states. It replaces or appends to the shared datas list that the adapter shows, and it stops
 * both the refresh and load-more indicators when the request ends. Failures on an initial load go
 * to the retry view, while refresh and load-more failures are reported through toasts.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.FoodListTypeData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

class FoodListTypeDataCallback extends ProgressCallback<FoodListTypeData> {
    final FoodListTypeActivity activity;
    // 0: initial load, 1: pull to refresh, 2: load more
    final int loadType;

    FoodListTypeDataCallback(FoodListTypeActivity foodListTypeActivity, Activity hostActivity, int i) {
        super(hostActivity);
        this.activity = foodListTypeActivity;
        this.loadType = i;
    }

    @Override
    public void onStart(Request<FoodListTypeData, ? extends Request> request) {
        super.onStart(request);
        // Only the initial load shows the full-screen loading state, because refresh and load-more
        // already show the refresh layout's own header or footer.
        if (this.loadType == 0) {
            this.activity.loadService.showLoading();
        }
    }

    @Override
    public void onSuccess(Response<FoodListTypeData> response) {
        super.onSuccess(response);
        FoodListTypeData err = response.body();
        if (response == null || err == null) {
            ToastUtils.show(this.activity, this.activity.getString(R.string.data_error));
        } else if (err.getCode() == 0) {
            this.activity.loadService.showContent();
            List<FoodListTypeData.DataBean> data = err.getData();
            // An empty page means different things by mode. On initial load or refresh the whole
            // list is empty. On load-more there are no further pages, so load-more is switched off
            // until a refresh turns it back on.
            if (data == null || data.size() <= 0) {
                if (this.loadType == 0 || this.loadType == 1) {
                    this.activity.loadService.showEmpty();
                } else {
                    this.activity.smartRefreshLayout.setLoadmoreFinished(true);
                }
            } else {
                // Initial and refresh results replace the list, while load-more appends to it. For
                // example, 10 items followed by a load-more page of 10 leaves 20.
                if (this.loadType == 0 || this.loadType == 1) {
                    this.activity.datas.clear();
                }
                this.activity.datas.addAll(data);
                this.activity.adapter.notifyDataSetChanged();
            }
        } else if (this.loadType == 0) {
            this.activity.loadService.showRetry();
        } else {
            // On a non-zero code during refresh or load-more, the server's message is shown,
            // falling back to data_error when the message is null.
            String msg = response.body().getMsg();
            ToastUtils.show(this.activity, msg == null ? this.activity.getString(R.string.data_error) : msg);
        }
    }

    @Override
    public void onError(Response<FoodListTypeData> response) {
        // A failed initial load has no content to keep, so the retry view replaces it. Later
        // failures keep the list and only show a toast, using the server message when it is
        // non-empty and net_error otherwise.
        if (this.loadType == 0) {
            this.activity.loadService.showRetry();
        } else if (response == null || response.body() == null) {
            ToastUtils.show(this.activity, this.activity.getString(R.string.net_error));
        } else {
            String msg = response.body().getMsg();
            ToastUtils.show(this.activity, TextUtils.isEmpty(msg) ? this.activity.getString(R.string.net_error) : msg);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // onFinish runs after both success and error, so both indicators are stopped with no delay
        // whichever mode started the request.
        this.activity.smartRefreshLayout.finishRefresh(0);
        this.activity.smartRefreshLayout.finishLoadmore(0);
    }
}
