/*
 * Toggles linearSelect and translateView together through ViewUtils.toggle on click, the same call
 * MyCheckTypeItemClickListener makes after a type is picked.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import com.bj.subway.utils.ViewUtils;

class MyCheckToggleListener implements View.OnClickListener {

	final MyCheckActivity checkActivity;

	MyCheckToggleListener(MyCheckActivity activity) {
		checkActivity = activity;
	}

	@Override
	public void onClick(View view) {
		ViewUtils.toggle(new View[]{checkActivity.linearSelect, checkActivity.translateView});
	}
}
