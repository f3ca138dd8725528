/*
 * Done listener for the pending-approval screen. Type -1 resets the fragment's search; any other
 * type saves content as lastKeyword and triggers an auto refresh.
 */
package com.bj.subway.ui.fragment.other;

import com.bj.subway.ui.activity.user.WaitCheckActivity;

class WaitCheckThirdCallback implements WaitCheckActivity.OnDoneListener {
    final WaitCheckFragment fragment;

    WaitCheckThirdCallback(WaitCheckFragment fragmenttmp) {
        this.fragment = fragmenttmp;
    }

    @Override
    public void onDoneChanged(int type, String content) {
        if (type == -1) {
            this.fragment.resetSearch();
            return;
        }
        this.fragment.lastKeyword = content;
        this.fragment.smartRefreshLayout.autoRefresh();
    }
}
