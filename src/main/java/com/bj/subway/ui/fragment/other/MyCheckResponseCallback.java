/*
 * Applies the result of one approval-list request to MyCheckFragment. The request type picks the
 * behaviour: 0 is a first load, 1 a pull refresh, 2 a load-more. With code 0, rows replace the
 * list (types 0 and 1) or are added to it (type 2), and the tab's count goes to the fragment's
 * listener. Empty results show the empty page or end paging; failures show the retry page on a
 * first load and a toast otherwise. onFinish stops both refresh animations in every case.
 */
package com.bj.subway.ui.fragment.other;

import android.app.Activity;
import android.text.TextUtils;

import com.bj.subway.R;
import com.bj.subway.bean.WaitCheckData;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.request.base.Request;

import java.util.List;

class MyCheckResponseCallback extends ProgressCallback<WaitCheckData> {
    final MyCheckFragment fragment;
    /**
     * The request type is fixed for the life of this callback and decides which load-state pages
     * and list changes are used.
     */
    final int requestType;

    MyCheckResponseCallback(MyCheckFragment myCheckFragment, Activity activity, int requestType) {
        super(activity);
        this.fragment = myCheckFragment;
        this.requestType = requestType;
    }

    @Override
    public void onStart(Request<WaitCheckData, ? extends Request> request) {
        // Only a first load shows the full-screen loading page; a refresh or load-more shows just
        // the layout's own header or footer.
        if (requestType == 0) {
            fragment.loadService.showLoading();
        }

    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<WaitCheckData> response) {
        super.onSuccess(response);
        WaitCheckData data = response.body();
        // When the body is missing, a data_error toast is shown and the list and load-state page
        // stay as they were.
        if (response == null || data == null) {
            ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.data_error));
            return;
        }
        if (data.getCode() == 0) {
            fragment.loadService.showContent();
            List<WaitCheckData.DataBean.ListBean> data2 = data.getData().getList();
            int count = 0;
            // The count comes from the sum field that matches the fragment's status: 1 reads
            // getDsum, 3 reads getTsum, 4 reads getBsum, and any other status reports 0. For
            // example, status 3 with tsum 7 reports "7".
            if (1 == fragment.status) {
                count = data.getData().getSumMap().getDsum();
            }
            if (3 == fragment.status) {
                count = data.getData().getSumMap().getTsum();
            }
            if (4 == fragment.status) {
                count = data.getData().getSumMap().getBsum();
            }
            // A null or empty list on a load-more (type 2) falls through to
            // setLoadmoreFinished(true), so the footer stops asking for pages until a refresh
            // clears the flag.
            if (data2 != null && data2.size() > 0) {
                // Types 0 and 1 clear the list first, so a refresh replaces the rows; type 2 adds
                // the next page after the existing rows.
                if (requestType == 0 || requestType == 1) {
                    fragment.dataList.clear();
                }
                fragment.dataList.addAll(data2);
                fragment.adapter.notifyDataSetChanged();
                // The count is passed as a String together with the status.
                if (fragment.listener != null)
                    fragment.listener.onApply(count + "", fragment.status);
            } else if (requestType == 0 || requestType == 1) {
                // An empty first page or refresh shows the empty page but still reports the count,
                // for example "0".
                fragment.loadService.showEmpty();
                if (fragment.listener != null)
                    fragment.listener.onApply(count + "", fragment.status);

            } else
                fragment.smartRefreshLayout.setLoadmoreFinished(true);
        } else
            //服务器错误,加载重试
            if (requestType == 0) {
                // A server error code on a first load shows the retry page, whose reload click
                // sends another type-0 request.
                fragment.loadService.showRetry();
            }
            else {
                // For a refresh or load-more, the server's message is shown, or data_error when
                // the message is null.
                String msg = response.body().getMsg();
                ToastUtils.show(fragment.getActivity(),
                        msg == null ? fragment.getString(R.string.data_error) : msg);
            }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<WaitCheckData> response) {
        //服务器错误,加载重试
        if (requestType == 0) {
            // A failed first load shows the retry page; refresh and load-more failures only show a
            // toast.
            fragment.loadService.showRetry();
        }
        //tip : 加载更多和刷新丢失网络只能吐司
        else {
            // A missing response or body gives the net_error toast; a null or empty server message
            // also falls back to net_error.
            if (response == null || response.body() == null) {
                ToastUtils.show(fragment.getActivity(), fragment.getString(R.string.net_error));
                return;
            }
            String msg = response.body().getMsg();
            ToastUtils.show(fragment.getActivity(),
                    TextUtils.isEmpty(msg) ? fragment.getString(R.string.net_error)
                            : msg);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Both animations are finished with no delay, because this callback does not record which
        // gesture started the request.
        fragment.smartRefreshLayout.finishRefresh(0);
        fragment.smartRefreshLayout.finishLoadmore(0);
    }
}
