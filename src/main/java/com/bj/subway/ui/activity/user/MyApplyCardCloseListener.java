/*
 * Calls finish on MyApplyCardActivity when the attached view is clicked, closing that screen.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class MyApplyCardCloseListener implements View.OnClickListener {

	final MyApplyCardActivity cardActivity;

	MyApplyCardCloseListener(MyApplyCardActivity activity) {
		cardActivity = activity;
	}

	@Override
	public void onClick(View view) {
		cardActivity.finish();
	}
}
