/*
 * Handles a tap in WaitCheckActivity's check-type list, which all pages share. It marks only the
 * tapped item, closes the filter panel and overlay, then reports the item's applyType to the
 * listener for the current page in selectedIndex. The choice is also saved in that page's boolean
 * array, so WaitCheckPageChangeListener can restore the marks when the page is shown again.
 */
package com.bj.subway.ui.activity.user;

import android.view.View;
import android.widget.AdapterView;

import com.bj.subway.utils.ViewUtils;

class WaitCheckItemClickListener implements AdapterView.OnItemClickListener {
    final WaitCheckActivity activity;

    WaitCheckItemClickListener(WaitCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Single selection: every other item is unmarked.
        for (int i = 0; i < activity.checkTypes.size(); i++) {
            if (i == position) {
                activity.checkTypes.get(i).setSelect(true);
            } else {
                activity.checkTypes.get(i).setSelect(false);
            }
        }
        activity.adapter.notifyDataSetChanged();
        ViewUtils.hide(activity.linearSelect, activity.translateView);
        // selectedIndex comes from WaitCheckPageChangeListener. Pages 0, 1 and 2 pair with
        // filterListener/typeSelected, selectListener/statusSelected and
        // doneListener/timeSelected. Any other value reports and records nothing.
        switch (activity.selectedIndex) {
            case 0:
                if (activity.filterListener != null) {
                    activity.filterListener.onFilterChanged(activity.selectedIndex, activity.checkTypes.get(position).getApplyType());
                }
                // With four types, tapping position 2 on page 0 calls onFilterChanged(0, applyType
                // of item 2) and leaves typeSelected as [false, false, true, false]. A null or
                // empty array, before the types have loaded, skips the recording.
                if (activity.typeSelected != null && activity.typeSelected.length > 0) {
                    for (int i = 0; i < activity.typeSelected.length; i++) {
                        if (i == position) {
                            activity.typeSelected[i] = true;
                        } else {
                            activity.typeSelected[i] = false;
                        }
                    }
                }
                break;
            case 1:
                if (activity.selectListener != null) {
                    activity.selectListener.onSelectChanged(activity.selectedIndex, activity.checkTypes.get(position).getApplyType());
                }
                if (activity.statusSelected != null && activity.statusSelected.length > 0) {
                    for (int i = 0; i < activity.statusSelected.length; i++) {
                        if (i == position) {
                            activity.statusSelected[i] = true;
                        } else {
                            activity.statusSelected[i] = false;
                        }
                    }
                }
                break;
            case 2:
                if (activity.doneListener != null) {
                    activity.doneListener.onDoneChanged(activity.selectedIndex, activity.checkTypes.get(position).getApplyType());
                }
                if (activity.timeSelected != null && activity.timeSelected.length > 0) {
                    for (int i = 0; i < activity.timeSelected.length; i++) {
                        if (i == position) {
                            activity.timeSelected[i] = true;
                        } else {
                            activity.timeSelected[i] = false;
                        }
                    }
                }
                break;
        }
    }
}
