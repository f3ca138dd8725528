/*
 * Passes each click that gets through ButterKnife's debouncing straight to MealActivity.onClick,
 * handing over the clicked view unchanged, with the generated binding kept alongside.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MealClickListener2 extends DebouncingOnClickListener {

	final MealActivity_ViewBinding binding;
	final MealActivity mealActivity;

	MealClickListener2(MealActivity_ViewBinding binding, MealActivity activity) {
		this.binding = binding;
		mealActivity = activity;
	}

	@Override
	public void doClick(View view) {
		mealActivity.onClick(view);
	}
}
