/*
 * On pull-down refresh, reloads the meal menu through the activity. The response handler then
 * resets the page and ends the refresh indicator.
 */
package com.bj.subway.ui.activity.user;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class MealRefreshListener implements OnRefreshListener {
    final MealActivity activity;

    MealRefreshListener(MealActivity mealActivity) {
        this.activity = mealActivity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.activity.reloadMenu();
    }
}
