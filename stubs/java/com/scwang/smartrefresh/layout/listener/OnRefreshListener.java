/*
 * Stand-in for SmartRefreshLayout (not served by any registry), written from the app's calls:
 * told when the user pulls the content down to refresh it.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshlayout);
}
