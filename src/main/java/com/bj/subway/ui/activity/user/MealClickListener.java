/*
 * Forwards each debounced click to MealActivity.onClick with the clicked view, and ButterKnife's
 * base class drops repeat clicks until its re-enable post runs.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MealClickListener extends DebouncingOnClickListener {

	final MealActivity_ViewBinding binding;
	final MealActivity mealActivity;

	MealClickListener(MealActivity_ViewBinding binding, MealActivity activity) {
		this.binding = binding;
		mealActivity = activity;
	}

	@Override
	public void doClick(View view) {
		mealActivity.onClick(view);
	}
}
