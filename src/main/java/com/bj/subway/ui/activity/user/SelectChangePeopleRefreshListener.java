package com.bj.subway.ui.activity.user;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Refresh listener; onRefresh only calls setLoadmoreFinished(false) on the activity's layout, and
 * onLoadmore does nothing.
 */
class SelectChangePeopleRefreshListener implements OnRefreshLoadmoreListener {
    final SelectChangePeopleActivity activity;

    SelectChangePeopleRefreshListener(SelectChangePeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.smartRefreshLayout.setLoadmoreFinished(false);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }
}
