package com.bj.subway.ui.activity.user.holiday;

import android.app.Activity;

import com.bj.subway.bean.leavebean.LeadBean;
import com.bj.subway.http.callback.ProgressCallback;

//领导列表的回调
class LeadLoadCallback extends ProgressCallback<LeadBean> {
    final LeadActivity activity;

    LeadLoadCallback(LeadActivity activity, Activity host) {
        super(host);
        this.activity = activity;
    }

    @Override
    public void c(com.lzy.okgo.model.c<LeadBean> response) {
    }

    @Override
    public void a(com.lzy.okgo.model.c<LeadBean> response) {
        super.a(response);
        if (response != null && response.e() != null) {
            LeadBean body = response.e();
            if (body.getCode() == 0) {
                activity.dataList = body.getData();
                int len = activity.dataList.size();
                if (len > 0) activity.addCheckBoxRows(activity.dataList, len);
            }
        }
    }
}
