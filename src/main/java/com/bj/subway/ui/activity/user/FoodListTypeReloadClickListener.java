/*
 * Restarts the food list type request as an initial load (mode 0) when the bound view is clicked,
 * so the loading and retry views are used again.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class FoodListTypeReloadClickListener implements View.OnClickListener {
    final FoodListTypeActivity activity;

    FoodListTypeReloadClickListener(FoodListTypeActivity foodListTypeActivity) {
        this.activity = foodListTypeActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.loadNotices(0);
    }
}
