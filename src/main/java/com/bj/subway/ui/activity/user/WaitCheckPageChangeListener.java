/*
 * Tracks WaitCheckActivity's visible page in selectedIndex. On each page change it copies that
 * page's saved selection marks onto the shared checkTypes list and refreshes the adapter. Pages 0,
 * 1 and 2 read typeSelected, statusSelected and timeSelected; any other page keeps the current
 * marks. The scroll callbacks do nothing.
 */
package com.bj.subway.ui.activity.user;

import android.support.v4.view.ViewPager;

class WaitCheckPageChangeListener implements ViewPager.OnPageChangeListener {
    final WaitCheckActivity activity;

    WaitCheckPageChangeListener(WaitCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This is set before the marks are restored, so later item taps record into the new page's
        // array.
        activity.selectedIndex = position;
        switch (position) {
            case 0:
                // WaitCheckDataCallback sizes the arrays to match checkTypes, so index i is valid
                // in both. Before the types load, the null or empty check skips the copy.
                if (activity.typeSelected != null && activity.typeSelected.length > 0) {
                    for (int i = 0; i < activity.typeSelected.length; i++) {
                        activity.checkTypes.get(i).setSelect(activity.typeSelected[i]);
                    }
                }
                break;
            case 1:
                if (activity.statusSelected != null && activity.statusSelected.length > 0) {
                    for (int i = 0; i < activity.statusSelected.length; i++) {
                        activity.checkTypes.get(i).setSelect(activity.statusSelected[i]);
                    }
                }
                break;
            case 2:
                if (activity.timeSelected != null && activity.timeSelected.length > 0) {
                    for (int i = 0; i < activity.timeSelected.length; i++) {
                        activity.checkTypes.get(i).setSelect(activity.timeSelected[i]);
                    }
                }
                break;
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
