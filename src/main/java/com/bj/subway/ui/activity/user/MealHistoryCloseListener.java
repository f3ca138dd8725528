/*
 * Finishes MealHistoryActivity when the attached view is clicked, closing the history screen.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class MealHistoryCloseListener implements View.OnClickListener {

	final MealHistoryActivity historyActivity;

	MealHistoryCloseListener(MealHistoryActivity activity) {
		historyActivity = activity;
	}

	@Override
	public void onClick(View view) {
		historyActivity.finish();
	}
}
