/*
 * Closes the food list type screen by finishing its activity whenever the bound view receives a
 * click.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class FoodListTypeCloseClickListener implements View.OnClickListener {
    final FoodListTypeActivity activity;

    FoodListTypeCloseClickListener(FoodListTypeActivity foodListTypeActivity) {
        this.activity = foodListTypeActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
