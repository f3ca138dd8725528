/*
 * Receives the leader list for LeadActivity. On code 0 it stores the list in dataList, which
 * LeadCheckClickListener later searches, and builds checkbox rows when the list has entries.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.app.Activity;

import com.bj.subway.bean.leavebean.LeadBean;
import com.bj.subway.http.callback.ProgressCallback;
import com.lzy.okgo.model.Response;

//领导列表的回调
class LeadLoadCallback extends ProgressCallback<LeadBean> {
    final LeadActivity activity;

    LeadLoadCallback(LeadActivity activity, Activity host) {
        super(host);
        this.activity = activity;
    }

    @Override
    public void onError(Response<LeadBean> response) {
    }

    @Override
    public void onSuccess(Response<LeadBean> response) {
        super.onSuccess(response);
        if (response != null && response.body() != null) {
            LeadBean body = response.body();
            if (body.getCode() == 0) {
                activity.dataList = body.getData();
                // An empty list still replaces dataList but adds no rows.
                int len = activity.dataList.size();
                if (len > 0) activity.addCheckBoxRows(activity.dataList, len);
            }
        }
    }
}
