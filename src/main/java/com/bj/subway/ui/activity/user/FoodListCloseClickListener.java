/*
 * Finishes the food list activity when the view it is attached to is clicked, closing that screen.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class FoodListCloseClickListener implements View.OnClickListener {
    final FoodListActivity activity;

    FoodListCloseClickListener(FoodListActivity foodListActivity) {
        this.activity = foodListActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
