/*
 * Closes MealDetailsActivity by calling finish whenever the view it is attached to is clicked.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class MealDetailsCloseListener implements View.OnClickListener {

	final MealDetailsActivity mealDetailsActivity;

	MealDetailsCloseListener(MealDetailsActivity activity) {
		mealDetailsActivity = activity;
	}

	@Override
	public void onClick(View view) {
		mealDetailsActivity.finish();
	}
}
