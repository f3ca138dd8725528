/*
 * Connects the refresh layout's gestures to loadNotices, using mode 1 for pull-down refresh and
 * mode 2 for pull-up load-more.
 */
package com.bj.subway.ui.activity.user;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

class FoodListTypeRefreshListener implements OnRefreshLoadmoreListener {
    final FoodListTypeActivity activity;

    FoodListTypeRefreshListener(FoodListTypeActivity foodListTypeActivity) {
        this.activity = foodListTypeActivity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-enables load-more, which FoodListTypeDataCallback switches off when a load-more page
        // comes back empty.
        this.activity.smartRefreshLayout.setLoadmoreFinished(false);
        this.activity.loadNotices(1);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        this.activity.loadNotices(2);
    }
}
