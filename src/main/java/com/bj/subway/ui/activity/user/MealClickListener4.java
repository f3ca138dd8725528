/*
 * Routes each debounced click to MealActivity.onClick along with the view. Rapid repeats are
 * dropped by ButterKnife's base class until it re-enables itself.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MealClickListener4 extends DebouncingOnClickListener {

	final MealActivity_ViewBinding binding;
	final MealActivity mealActivity;

	MealClickListener4(MealActivity_ViewBinding binding, MealActivity activity) {
		this.binding = binding;
		mealActivity = activity;
	}

	@Override
	public void doClick(View view) {
		mealActivity.onClick(view);
	}
}
