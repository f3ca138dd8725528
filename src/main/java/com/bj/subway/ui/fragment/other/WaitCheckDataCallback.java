/*
 * Handles one pending-approval list request for WaitCheckFragment. pageType sets the behaviour:
 * only 0 runs the base progress start and stays silent on errors, 0 and 1 replace the list, and
 * any other value appends to it. A code-0 reply reports three totals to countListener and updates
 * the fragment's dataList and adapter. onFinish always stops both the refresh and load-more
 * indicators.
 */
package com.bj.subway.ui.fragment.other;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.WaitCheckData1;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.utils.ViewUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

class WaitCheckDataCallback extends ProgressCallback<WaitCheckData1> {
    final WaitCheckFragment fragment;
    /**
     * Request kind, fixed at construction and checked in every callback method.
     */
    final int pageType;

    WaitCheckDataCallback(WaitCheckFragment fragmenttmp, Activity activity, int type) {
        super(activity);
        this.fragment = fragmenttmp;
        this.pageType = type;
    }

    @Override
    public void onStart(Request<WaitCheckData1, ? extends Request> request) {
        // Only pageType 0 runs the base class start; other kinds show no extra progress here.
        if (this.pageType == 0) {
            super.onStart(request);
        }
        // The list is shown and the empty text hidden before the reply arrives.
        ViewUtils.show(this.fragment.smartRefreshLayout);
        ViewUtils.hide(this.fragment.tvEmpty);
    }


    @Override
    public void onSuccess(Response<WaitCheckData1> response) {
        super.onSuccess(response);
        List<WaitCheckData1.DataBean.ListBean> data;
        if (response == null || response.body() == null) {
            ToastUtils.show(this.fragment.getActivity(), this.fragment.getString(R.string.data_error));
            return;
        }
        WaitCheckData1 dataBean = response.body();
        if (dataBean.getCode() == 0) {
            WaitCheckData1.DataBean.SumMapBean sumBean = dataBean.getData().getSumMap();
            data = dataBean.getData().getList();
            if (dataBean.getData() != null) {
                // The totals are sent with fixed indices 2, 3 and 4, even when the reply's list is
                // empty.
                if (sumBean != null && this.fragment.countListener != null) {
                    this.fragment.countListener.onCountChanged(sumBean.getDsum(), 2);
                    this.fragment.countListener.onCountChanged(sumBean.getTsum(), 3);
                    this.fragment.countListener.onCountChanged(sumBean.getBsum(), 4);
                }
                if (data != null && data.size() > 0) {
                    // Types 0 and 1 clear first, so the reply replaces the rows. Other types
                    // append, so 20 existing rows plus a reply of 10 gives 30.
                    if (this.pageType == 0 || this.pageType == 1) {
                        this.fragment.dataList.clear();
                    }
                    this.fragment.dataList.addAll(data);
                    this.fragment.adapter.notifyDataSetChanged();
                }
                // When the fragment's page is 1, an empty reply clears the list so no old rows
                // remain; an empty reply on a later page leaves the list as it was.
                if (this.fragment.page == 1 && (data == null || data.size() == 0)) {
                    this.fragment.dataList.clear();
                    this.fragment.adapter.notifyDataSetChanged();
                }
            }
        } else if (this.pageType != 0) {
            String strMsg = response.body().getMsg();
            ToastUtils.show(this.fragment.getActivity(), strMsg == null ? this.fragment.getString(R.string.data_error) : strMsg);
        }
    }

    @Override
    public void onError(Response<WaitCheckData1> response) {
        // For pageType 0 network errors stay silent; otherwise the body's message shows, or
        // net_error when the body is missing or the message is null or empty.
        if (this.pageType != 0) {
            if (response == null || response.body() == null) {
                ToastUtils.show(this.fragment.getActivity(), this.fragment.getString(R.string.net_error));
                return;
            }
            String strMsg = response.body().getMsg();
            ToastUtils.show(this.fragment.getActivity(), TextUtils.isEmpty(strMsg) ? this.fragment.getString(R.string.net_error) : strMsg);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (this.fragment.smartRefreshLayout != null) {
            // A delay of 0 stops the indicator at once; both are stopped, whichever kind of
            // request ran.
            this.fragment.smartRefreshLayout.finishRefresh(0);
            this.fragment.smartRefreshLayout.finishLoadmore(0);
        }
    }
}
