/*
 * Receives the load service's retry click and passes the clicked view to the activity's
 * setRetryClickListener.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import com.bj.subway.widget.loadandretry.LoadRetryListener;

class FoodListTypeRetryListener extends LoadRetryListener {
    final FoodListTypeActivity activity;

    FoodListTypeRetryListener(FoodListTypeActivity foodListTypeActivity) {
        this.activity = foodListTypeActivity;
    }

    @Override
    public void onRetry(View view) {
        this.activity.setRetryClickListener(view);
    }
}
