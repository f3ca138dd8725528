/*
 * Stand-in for SmartRefreshLayout (not served by any registry), written from the app's calls:
 * told when the user pulls the content up to load more.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {

    void onLoadmore(RefreshLayout refreshlayout);
}
