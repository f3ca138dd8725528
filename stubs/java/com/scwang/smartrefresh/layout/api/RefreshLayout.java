/*
 * Stand-in for SmartRefreshLayout (not served by any registry), written from the app's calls:
 * the refresh layout as its listeners and default header and footer creators see it.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The library's RefreshLayout declares many more calls, such as autoRefresh.
 */
public interface RefreshLayout {

    RefreshLayout setDragRate(float rate);

    RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enabled);

    RefreshLayout setEnableAutoLoadmore(boolean enabled);

    RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
