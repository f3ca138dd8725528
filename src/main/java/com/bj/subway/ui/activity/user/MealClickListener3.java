/*
 * Sends each debounced click on to MealActivity.onClick with the view. The ButterKnife base class
 * ignores further clicks until its posted re-enable runs on the main thread.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MealClickListener3 extends DebouncingOnClickListener {

	final MealActivity_ViewBinding binding;
	final MealActivity mealActivity;

	MealClickListener3(MealActivity_ViewBinding binding, MealActivity activity) {
		this.binding = binding;
		mealActivity = activity;
	}

	@Override
	public void doClick(View view) {
		mealActivity.onClick(view);
	}
}
