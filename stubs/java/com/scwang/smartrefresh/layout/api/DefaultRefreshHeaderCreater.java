/*
 * Stand-in for SmartRefreshLayout (not served by any registry), written from the app's calls:
 * makes the header of each layout that has none of its own.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreater {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
