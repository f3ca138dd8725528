/*
 * Passes each click that survives ButterKnife's debouncing to MealPayActivity.onViewClicked,
 * handing over the clicked view unchanged, with the generated binding kept alongside.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MealPayClickListener2 extends DebouncingOnClickListener {

	final MealPayActivity_ViewBinding binding;
	final MealPayActivity payActivity;

	MealPayClickListener2(MealPayActivity_ViewBinding binding, MealPayActivity activity) {
		this.binding = binding;
		payActivity = activity;
	}

	@Override
	public void doClick(View view) {
		payActivity.onViewClicked(view);
	}
}
