/*
 * On pull-up, advances the activity's page counter by one before asking it to load more menus, so
 * loadMoreMenus sees the new page.
 */
package com.bj.subway.ui.activity.user;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

class MealLoadMoreListener implements OnLoadmoreListener {
    final MealActivity activity;

    MealLoadMoreListener(MealActivity mealActivity) {
        this.activity = mealActivity;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        this.activity.page++;
        this.activity.loadMoreMenus();
    }
}
