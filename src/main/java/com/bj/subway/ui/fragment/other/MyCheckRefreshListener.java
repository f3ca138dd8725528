/*
 * Maps pull-to-refresh to loadData with request type 1 and load-more to type 2. Both use the
 * fragment's current applyType filter.
 */
package com.bj.subway.ui.fragment.other;

class MyCheckRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener {
    final MyCheckFragment fragment;

    MyCheckRefreshListener(MyCheckFragment myCheckFragment) {
        this.fragment = myCheckFragment;
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // The "no more data" flag is cleared here because MyCheckResponseCallback sets it when a
        // load-more returns nothing. Without this, paging would stay stopped after a refresh.
        fragment.smartRefreshLayout.setLoadmoreFinished(false);
        fragment.loadData(fragment.applyType, 1);
    }

    @Override
    public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        fragment.loadData(fragment.applyType, 2);
    }
}
