package com.bj.subway.ui.activity.user;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.c.b;

class MealLoadMoreListener implements b {
    final MealActivity activity;

    MealLoadMoreListener(MealActivity mealActivity) {
        this.activity = mealActivity;
    }

    @Override
    public void b(RefreshLayout refreshLayout) {
        // The page advances before the request. A successful reload resets it to 1.
        this.activity.page++;
        this.activity.loadMoreMenus();
    }
}
