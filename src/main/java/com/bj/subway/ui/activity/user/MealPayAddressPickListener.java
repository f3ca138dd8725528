/*
 * Applies an address chosen in AddressDialog to the pay screen's text and locationId, then
 * dismisses the dialog in every case. A null address leaves both unchanged, whatever locationId
 * came with it.
 */
package com.bj.subway.ui.activity.user;

import com.bj.subway.ui.dialog.AddressDialog;

class MealPayAddressPickListener implements AddressDialog.OnAddressPickedListener {

	final MealPayActivity payActivity;
	final AddressDialog dialog;

	MealPayAddressPickListener(MealPayActivity activity, AddressDialog dialog) {
		payActivity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onAddressPicked(String address, String locationId) {
		if (address != null) {
			payActivity.addressPay.setText(address);
			payActivity.locationId = locationId;
		}
		dialog.dismiss();
	}
}
