/*
 * Handles a tap on a check type for the current tab in MyCheckActivity. It makes the tapped type
 * the only selected one, redraws the grid, toggles the selection panel, reports the choice to that
 * tab's listener and saves it in that tab's boolean array. MyCheckPageChangeListener reads those
 * arrays back, so each tab keeps its own choice.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;
import android.widget.AdapterView;

import com.bj.subway.utils.ViewUtils;

class MyCheckTypeItemClickListener implements AdapterView.OnItemClickListener {

	final MyCheckActivity checkActivity;

	MyCheckTypeItemClickListener(MyCheckActivity activity) {
		checkActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// Exactly one item ends up selected, at index i. For example, tapping index 2 of four
		// leaves the flags false, false, true, false.
		for (int index = 0; index < checkActivity.checkTypes.size(); index++) {
			if (index == i) {
				checkActivity.checkTypes.get(index).setSelect(true);
			} else {
				checkActivity.checkTypes.get(index).setSelect(false);
			}
		}
		checkActivity.gridAdapter.notifyDataSetChanged();

		ViewUtils.toggle(new View[]{checkActivity.linearSelect, checkActivity.translateView});
		// selectedTab is set by MyCheckPageChangeListener, and a value outside 0 to 2 skips both
		// reporting and saving.
		switch (checkActivity.selectedTab) {
		case 0:
			if (checkActivity.pendingListener != null) {
				// The listener receives the tab index and the apply type of the tapped item, and
				// the call is skipped when no listener is set.
				checkActivity.pendingListener.onResult(checkActivity.selectedTab, checkActivity.checkTypes.get(i).getApplyType());
			}
			// The saved array mirrors checkTypes by index. A null or empty array is left as it is.
			if (checkActivity.pendingChecked != null && checkActivity.pendingChecked.length > 0) {
				for (int index = 0; index < checkActivity.pendingChecked.length; index++) {
					if (index == i) {
						checkActivity.pendingChecked[index] = true;
					} else {
						checkActivity.pendingChecked[index] = false;
					}
				}
			}
			break;
		case 1:
			if (checkActivity.approvedListener != null) {
				checkActivity.approvedListener.onResult(checkActivity.selectedTab, checkActivity.checkTypes.get(i).getApplyType());
			}
			if (checkActivity.approvedChecked != null && checkActivity.approvedChecked.length > 0) {
				for (int index = 0; index < checkActivity.approvedChecked.length; index++) {
					if (index == i) {
						checkActivity.approvedChecked[index] = true;
					} else {
						checkActivity.approvedChecked[index] = false;
					}
				}
			}
			break;
		case 2:
			if (checkActivity.rejectedListener != null) {
				checkActivity.rejectedListener.onResult(checkActivity.selectedTab, checkActivity.checkTypes.get(i).getApplyType());
			}
			if (checkActivity.rejectedChecked != null && checkActivity.rejectedChecked.length > 0) {
				for (int index = 0; index < checkActivity.rejectedChecked.length; index++) {
					if (index == i) {
						checkActivity.rejectedChecked[index] = true;
					} else {
						checkActivity.rejectedChecked[index] = false;
					}
				}
			}
			break;
		}
	}
}
