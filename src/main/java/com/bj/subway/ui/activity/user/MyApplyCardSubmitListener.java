/*
 * On click, calls refresh on MyApplyCardActivity and does nothing else itself.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class MyApplyCardSubmitListener implements View.OnClickListener {

	final MyApplyCardActivity cardActivity;

	MyApplyCardSubmitListener(MyApplyCardActivity activity) {
		cardActivity = activity;
	}

	@Override
	public void onClick(View view) {
		cardActivity.refresh();
	}
}
