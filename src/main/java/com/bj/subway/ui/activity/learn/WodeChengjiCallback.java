/*
 * Handles the score-list response for WodeChengjiActivity. With code 0 it shows the has-scores or
 * no-scores view depending on whether the list is non-empty, replaces the activity's list contents
 * and notifies the adapter. Errors, a missing body and non-zero codes show the no-scores view and
 * leave the list as it is.
 */
package com.bj.subway.ui.activity.learn;

import android.app.Activity;

import com.bj.subway.bean.beannew.WodeChengjiData;
import com.bj.subway.http.callback.ProgressCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

class WodeChengjiCallback extends ProgressCallback<WodeChengjiData> {
    final WodeChengjiActivity activity;

    WodeChengjiCallback(WodeChengjiActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(Response<WodeChengjiData> response) {
        activity.showNoScores();
    }

    @Override
    public void onSuccess(Response<WodeChengjiData> response) {
        super.onSuccess(response);
        WodeChengjiData body = response.body();
        if (response == null || body == null) {
            activity.showNoScores();
            return;
        }
        if (body.getCode() == 0) {
            List<WodeChengjiData.DataBean.ListBean> list = body.getData().getList();
            if (list != null && list.size() > 0) {
                activity.showHasScores();
            } else {
                activity.showNoScores();
            }
            // Clearing before addAll makes a reload replace rows instead of appending duplicates.
            if (activity.list.size() > 0) {
                activity.list.clear();
            }
            if (list != null && list.size() > 0) {
                activity.list.addAll(list);
            }
            // Notified even when the new list is null or empty, so old rows disappear from the
            // view.
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.showNoScores();
        }
    }
}
