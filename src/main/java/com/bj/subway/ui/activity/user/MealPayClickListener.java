/*
 * Forwards each debounced click to MealPayActivity.onViewClicked with the clicked view, and
 * ButterKnife's base class drops repeat clicks until its re-enable post runs.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MealPayClickListener extends DebouncingOnClickListener {

	final MealPayActivity_ViewBinding binding;
	final MealPayActivity payActivity;

	MealPayClickListener(MealPayActivity_ViewBinding binding, MealPayActivity activity) {
		this.binding = binding;
		payActivity = activity;
	}

	@Override
	public void doClick(View view) {
		payActivity.onViewClicked(view);
	}
}
