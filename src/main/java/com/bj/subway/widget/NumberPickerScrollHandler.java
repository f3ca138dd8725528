/*
 * Runs on the given looper and polls the picker's scroller. While the scroller is still moving, it
 * checks again every 32 ms. Once it stops, any partial item offset is snapped to the nearest item
 * with a new scroll. Message 2 then delivers the previous and new picked positions to handleValue,
 * through mainHandler or through this handler depending on respondInMainThread.
 */
package com.bj.subway.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class NumberPickerScrollHandler extends Handler {

	NumberPickerScrollHandler(NumberPickerView numberPickerView, Looper looper) {
		super(looper);
		owner = numberPickerView;
	}

	@Override
	public void handleMessage(Message message) {
		int duration = 0;
		switch (message.what) {
		default:
			break;

		case 1:
			// 滚动未结束时，32ms 后再次检查
			if (!owner.scroller.isFinished()) {
				if (owner.scrollState == 0)
					owner.changeScrollState(1);
				owner.scrollHandler.sendMessageDelayed(owner.buildMessage(1, 0, 0,
						message.obj), 32L);
				break;
			}
			int nextValuePos;
			if (owner.offsetInItem != 0) {
				// 回弹到最近的条目
				if (owner.scrollState == 0)
					owner.changeScrollState(1);
				// More than half an item upward snaps forward by the rest of the item. Example:
				// itemHeight 60 and offset -40 give a scroll of +20, with duration (60 - 40) * 300
				// / 60 = 100, animated over 300 ms.
				if (owner.offsetInItem < -owner.itemHeight / 2) {
					duration = (int) ((float) (owner.itemHeight + owner.offsetInItem) * 300F / (float) owner.itemHeight);
					owner.scroller.startScroll(0, owner.currentScrollY, 0, owner.itemHeight
							+ owner.offsetInItem, duration * 3);
					nextValuePos = owner.positionForScrollY(owner.currentScrollY
							+ owner.itemHeight + owner.offsetInItem);
				} else {
					// Otherwise it snaps back by the offset: with itemHeight 60, an offset of -10
					// gives duration 10 * 300 / 60 = 50 and a scroll of -10 over 150 ms.
					duration = (int) ((float) (-owner.offsetInItem) * 300F / (float) owner.itemHeight);
					owner.scroller.startScroll(0, owner.currentScrollY, 0, owner.offsetInItem, duration * 3);
					nextValuePos = owner.positionForScrollY(owner.currentScrollY + owner.offsetInItem);
				}
				owner.postInvalidate();
			} else {
				// Already aligned: the state returns to 0 and duration stays 0, so the value
				// message goes out at once.
				owner.changeScrollState(0);
				nextValuePos = owner.positionForScrollY(owner.currentScrollY);
			}
			Message msg2 = owner.buildMessage(
					2, owner.previousPickedIndex, nextValuePos, message.obj);
			// The value message waits twice the computed duration, while the snap scroll itself
			// runs for three times it.
			if (owner.respondInMainThread)
				owner.mainHandler.sendMessageDelayed(msg2, duration * 2);
			else
				owner.scrollHandler.sendMessageDelayed(msg2, duration * 2);
			break;

		case 2:
			owner.handleValue(message.arg1, message.arg2, message.obj);
			break;
		}
	}

	final NumberPickerView owner;
}
