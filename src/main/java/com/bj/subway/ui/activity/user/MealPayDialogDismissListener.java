/*
 * Dismisses the AddressDialog when its confirm action fires. Picking an address is handled
 * separately by MealPayAddressPickListener, which dismisses the dialog too.
 */
package com.bj.subway.ui.activity.user;

import com.bj.subway.ui.dialog.AddressDialog;

class MealPayDialogDismissListener implements AddressDialog.OnConfirmListener {

	final AddressDialog dialog;
	final MealPayActivity payActivity;

	MealPayDialogDismissListener(MealPayActivity activity, AddressDialog addressDialog) {
		payActivity = activity;
		dialog = addressDialog;
	}

	@Override
	public void onConfirm() {
		dialog.dismiss();
	}
}
