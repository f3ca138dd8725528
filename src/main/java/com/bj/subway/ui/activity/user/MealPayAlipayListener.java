package com.bj.subway.ui.activity.user;

import android.widget.CompoundButton;

/**
 * Acts only on becoming checked: it clears rbWeixin, so both can end up unchecked but never both
 * checked.
 */
class MealPayAlipayListener implements CompoundButton.OnCheckedChangeListener {

	final MealPayActivity payActivity;

	MealPayAlipayListener(MealPayActivity activity) {
		payActivity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
		if (check) {
			if (payActivity.rbWeixin.isChecked()) {
				payActivity.rbWeixin.setChecked(false);
			}
		}
	}
}
