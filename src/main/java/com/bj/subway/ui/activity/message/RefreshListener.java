/*
 * Connects the refresh layout's gestures to loadData: pulling down reloads the list with load type
 * 1, and pulling up fetches the next page with type 2.
 */
package com.bj.subway.ui.activity.message;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class RefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener {
    final CommMessageListActivity activity;

    RefreshListener( CommMessageListActivity activity ){
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {//下拉刷新
        // Reopens load-more, which an earlier empty page may have closed.
        activity.smartRefreshLayout.setLoadmoreFinished(false);
        activity.loadData(1);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {//上拉加载
        activity.loadData(2);
    }
}
