/*
 * Drives the day-count screen through one network request. onStart shows the loading state, and
 * onError shows the error view. onSuccess checks the response layer by layer, then either fills
 * the fragment's statistics list or switches to the empty or error view. It writes straight into
 * the fragment's data, tvPeople, statisticsList, adapter and loadHelper, so those must exist
 * before the request starts.
 */
package com.bj.subway.ui.fragment.other;

import android.app.Activity;

import com.bj.subway.bean.DayCountData;
import com.bj.subway.http.callback.ProgressCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

class DayCountCallback extends ProgressCallback<DayCountData> {
    final DayCountFragment fragment;

    DayCountCallback(DayCountFragment mcd, Activity activity) {
        super(activity);
        this.fragment=mcd;
    }

    @Override
    public void onStart(Request<DayCountData, ? extends Request> request) {
        fragment.loadHelper.showLoading();
    }

    @Override
    public void onSuccess(Response<DayCountData> response) {
        // The base class runs its own success handling before any of the fragment's views are
        // touched.
        super.onSuccess(response);
        if (response != null) {
            if (response.body() != null) {
                // Content is shown as soon as a body arrives, then replaced below by the empty or
                // error view if the code or the list calls for it.
                fragment.loadHelper.showContent();
                fragment.data = response.body();
                // A code of 0 means success; any other code shows the error view even though a
                // body was parsed.
                if (fragment.data.getCode() == 0) {

                    List<DayCountData.DataBean.StatisticsExsBean> info = fragment.data.getData().getStatisticsExs();
                    // The head count is set before the list check, so it still shows when the list
                    // turns out empty.
                    fragment.tvPeople.setText("考勤人数" + fragment.data.getData().getPeopleNumber() + "人");
                    if (info != null && info.size() > 0) {
                        // Clearing before adding replaces the previous rows rather than appending
                        // duplicates.
                        fragment.statisticsList.clear();
                        fragment.statisticsList.addAll(info);
                        fragment.adapter.notifyDataSetChanged();
                    } else {
                        fragment.loadHelper.showEmpty();
                    }
                } else {

                    fragment.loadHelper.showError();
                }
            } else {
                fragment.loadHelper.showError();
            }
        } else {

            fragment.loadHelper.showError();
        }
    }

    @Override
    public void onError(Response<DayCountData> response) {
        fragment.loadHelper.showError();
    }
}
