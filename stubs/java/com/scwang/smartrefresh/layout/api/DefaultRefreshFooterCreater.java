/*
 * Stand-in for SmartRefreshLayout (not served by any registry), written from the app's calls:
 * makes the footer of each layout that has none of its own.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreater {

    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
