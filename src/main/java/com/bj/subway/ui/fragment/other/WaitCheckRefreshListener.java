/*
 * Links the refresh layout's gestures to WaitCheckFragment.loadData, passing the current keyword
 * and lastKeyword: a refresh passes 1 and a load-more passes 2.
 */
package com.bj.subway.ui.fragment.other;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

class WaitCheckRefreshListener implements OnRefreshLoadmoreListener {
    final WaitCheckFragment fragment;

    WaitCheckRefreshListener(WaitCheckFragment fragmenttmp) {
        this.fragment = fragmenttmp;
    }

    // refresh: reload the first page
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (this.fragment.smartRefreshLayout != null) {
            // Load-more is reset to not-finished before reloading, so pulling up works again after
            // a refresh even if it was marked finished earlier.
            this.fragment.smartRefreshLayout.setLoadmoreFinished(false);
            this.fragment.loadData(this.fragment.keyword, this.fragment.lastKeyword, 1);
        }
    }

    // load more: append the next page
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        this.fragment.loadData(this.fragment.keyword, this.fragment.lastKeyword, 2);
    }
}
