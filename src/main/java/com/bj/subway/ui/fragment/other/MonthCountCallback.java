/*
 * Handles the month statistics request for MonthCountFragment. It shows loading on start. It shows
 * the error view on failure, or when the response is null, has no body or has a non-zero code. It
 * shows the empty view when the list is null or blank. Otherwise it replaces the fragment's
 * dataList, refreshes the adapter and sets the head count. MonthCountItemClickListener later reads
 * rows from that same dataList by position.
 */
package com.bj.subway.ui.fragment.other;

import android.app.Activity;

import com.bj.subway.bean.MonthCountData;
import com.bj.subway.http.callback.ProgressCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

class MonthCountCallback extends ProgressCallback<MonthCountData> {
    final MonthCountFragment fragment;

    MonthCountCallback(MonthCountFragment monthCountFragment, Activity activity) {
        super(activity);
        this.fragment=monthCountFragment;
    }

    @Override
    public void onStart(Request<MonthCountData, ? extends Request> request) {
        fragment.loadService.showLoading();
    }

    @Override
    public void onSuccess(Response<MonthCountData> response) {
        super.onSuccess(response);
        // A null response returns early, before body() would be called on it.
        if (response == null) {
            fragment.loadService.showError();
            return;
        }
        if (response.body() != null) {
            // Content is shown first, then replaced by the empty or error view when needed.
            fragment.loadService.showContent();
            MonthCountData userBean = response.body();
            if (userBean.getCode() == 0) {

                List<MonthCountData.DataBean.StatisticsExsBean> info = userBean.getData().getStatisticsExs();
                if (info != null && info.size() > 0) {
                    fragment.dataList.clear();
                    fragment.dataList.addAll(info);
                    fragment.adapter.notifyDataSetChanged();
                    // The head count updates only when the list has rows, so an empty result keeps
                    // the figure already shown.
                    fragment.tvPeople.setText("考勤人数" + userBean.getData().getPeopleNumber() + "人");
                } else {
                    fragment.loadService.showEmpty();
                }

            } else {

                fragment.loadService.showError();
            }
        } else {
            fragment.loadService.showError();
        }
    }

    @Override
    public void onError(Response<MonthCountData> response) {

        // Any failed request ends in the error view.
        fragment.loadService.showError();
    }
}
