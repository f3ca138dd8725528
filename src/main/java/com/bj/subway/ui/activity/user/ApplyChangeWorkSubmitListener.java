/*
 * Checks the reason text of ApplyChangeWorkActivity on each click and shows a toast asking for a
 * reason when it is empty.
 */
package com.bj.subway.ui.activity.user;

import android.text.TextUtils;
import android.view.View;

import com.bj.subway.utils.ToastUtils;

class ApplyChangeWorkSubmitListener implements View.OnClickListener {

	final ApplyChangeWorkActivity applyActivity;

	ApplyChangeWorkSubmitListener(ApplyChangeWorkActivity activity) {
		applyActivity = activity;
	}

	@Override
	public void onClick(View view) {
		// TextUtils.isEmpty only catches zero-length text, so input made only of spaces passes
		// this check.
		if (TextUtils.isEmpty(applyActivity.etSuggest.getText().toString())) {
			ToastUtils.show(applyActivity, "请填写理由");
		}
	}
}
