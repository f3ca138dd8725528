/*
 * Closes the meal screen by finishing its activity when the bound view is clicked.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class MealCloseClickListener implements View.OnClickListener {
    final MealActivity activity;

    MealCloseClickListener(MealActivity mealActivity) {
        this.activity = mealActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
