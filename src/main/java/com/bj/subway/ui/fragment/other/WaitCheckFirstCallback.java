package com.bj.subway.ui.fragment.other;

import com.bj.subway.ui.activity.user.WaitCheckActivity;

/**
 * Filter callback: type -1 resets the search. Any other type stores content as lastKeyword, then
 * refreshes the list.
 */
class WaitCheckFirstCallback implements WaitCheckActivity.OnFilterListener {
    final WaitCheckFragment fragment;

    WaitCheckFirstCallback(WaitCheckFragment fragmenttmp) {
        this.fragment = fragmenttmp;
    }

    @Override
    public void onFilterChanged(int type, String content) {
        if (type == -1) {
            this.fragment.resetSearch();
            return;
        }
        this.fragment.lastKeyword = content;
        this.fragment.smartRefreshLayout.autoRefresh();
    }
}
