/*
 * Handler for the picker view. On message 2 it hands arg1, arg2 and obj to the owner's
 * handleValue, and on message 3 it requests a new layout; other codes are ignored.
 */
package com.bj.subway.widget;

import android.os.Handler;
import android.os.Message;

class NumberPickerHandler extends Handler {

	NumberPickerHandler(NumberPickerView numberPickerView) {
		owner = numberPickerView;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		default:
			break;
		case 2:
			owner.handleValue(message.arg1, message.arg2, message.obj);
			break;
		case 3:
			owner.requestLayout();
			break;
		}
	}

	final NumberPickerView owner;
}
