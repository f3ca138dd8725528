/*
 * Finishes MyCheckActivity when the attached view is clicked, closing the check screen.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;

class MyCheckCloseListener implements View.OnClickListener {

	final MyCheckActivity checkActivity;

	MyCheckCloseListener(MyCheckActivity activity) {
		checkActivity = activity;
	}

	@Override
	public void onClick(View view) {
		checkActivity.finish();
	}
}
