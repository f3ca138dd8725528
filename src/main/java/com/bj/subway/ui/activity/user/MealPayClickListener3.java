/*
 * Sends each debounced click on to MealPayActivity.onViewClicked with the view. The ButterKnife
 * base class ignores further clicks until its posted re-enable runs.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MealPayClickListener3 extends DebouncingOnClickListener {

	final MealPayActivity_ViewBinding binding;
	final MealPayActivity payActivity;

	MealPayClickListener3(MealPayActivity_ViewBinding binding, MealPayActivity activity) {
		this.binding = binding;
		payActivity = activity;
	}

	@Override
	public void doClick(View view) {
		payActivity.onViewClicked(view);
	}
}
