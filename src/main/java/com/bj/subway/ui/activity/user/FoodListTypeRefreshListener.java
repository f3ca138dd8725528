package com.bj.subway.ui.activity.user;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.c.e;

class FoodListTypeRefreshListener implements e {
    final FoodListTypeActivity activity;

    FoodListTypeRefreshListener(FoodListTypeActivity foodListTypeActivity) {
        this.activity = foodListTypeActivity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.activity.smartRefreshLayout.m(false);
        this.activity.loadNotices(1);
    }

    /**
     * Requests load type 2, which appends to the list.
     */
    @Override
    public void b(RefreshLayout refreshLayout) {
        this.activity.loadNotices(2);
    }
}
