/*
 * Connects the refresh layout's gestures to MessageAdListActivity.loadData. Pull-down reloads with
 * type 1 and pull-up appends with type 2.
 */
package com.bj.subway.ui.activity.message;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

class RefreshLoadMoreListener implements OnRefreshLoadmoreListener {
    final MessageAdListActivity activity;

    RefreshLoadMoreListener(MessageAdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Load-more must be turned back on here because MessageAdListCallback turns it off when a
        // load-more page comes back empty.
        activity.smartRefreshLayout.setLoadmoreFinished(false);//恢复上拉状态
        activity.loadData (1);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        activity.loadData (2);
    }
}
