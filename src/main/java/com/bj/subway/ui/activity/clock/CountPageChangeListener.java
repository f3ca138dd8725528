/*
 * Shows tvSelectBumen on pager pages 0 and 1 and hides it with GONE on page 2, so it takes no
 * layout space there.
 */
package com.bj.subway.ui.activity.clock;

import android.support.v4.view.ViewPager;
import android.view.View;

class CountPageChangeListener implements ViewPager.OnPageChangeListener {
    final CountActivity activity;

    CountPageChangeListener(CountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions above 2 match no case, so the view keeps whatever visibility it last had.
        switch (position) {
            case 0:
                activity.tvSelectBumen.setVisibility(View.VISIBLE);
                break;

            case 1:
                activity.tvSelectBumen.setVisibility(View.VISIBLE);
                break;
            case 2:
                activity.tvSelectBumen.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
