/*
 * Hands a retry from the load-and-retry widget to MyApplyCardActivity.bindRetry, passing along the
 * view the widget supplied.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

import com.bj.subway.widget.loadandretry.LoadRetryListener;

class MyApplyCardRetryListener extends LoadRetryListener {

	final MyApplyCardActivity cardActivity;

	MyApplyCardRetryListener(MyApplyCardActivity activity) {
		cardActivity = activity;
	}

	@Override
	public void onRetry(View view) {
		cardActivity.bindRetry(view);
	}
}
