/*
 * Closes MealPayActivity by calling finish when the attached view is clicked.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class MealPayCloseListener implements View.OnClickListener {

	final MealPayActivity payActivity;

	MealPayCloseListener(MealPayActivity activity) {
		payActivity = activity;
	}

	@Override
	public void onClick(View view) {
		payActivity.finish();
	}
}
