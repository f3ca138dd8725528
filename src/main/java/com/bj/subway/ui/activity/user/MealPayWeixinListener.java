package com.bj.subway.ui.activity.user;

import android.widget.CompoundButton;

/**
 * Acts only on becoming checked: it clears rbZhifubao, so the two payment choices never stay
 * checked together.
 */
class MealPayWeixinListener implements CompoundButton.OnCheckedChangeListener {

	final MealPayActivity payActivity;

	MealPayWeixinListener(MealPayActivity activity) {
		payActivity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
		if (check) {
			if (payActivity.rbZhifubao.isChecked()) {
				payActivity.rbZhifubao.setChecked(false);
			}
		}
	}
}
