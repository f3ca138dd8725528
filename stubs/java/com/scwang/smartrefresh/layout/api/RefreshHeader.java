/*
 * Stand-in for SmartRefreshLayout (not served by any registry), written from the app's calls:
 * the view shown above the content while it refreshes.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    /**
     * Only getView is declared; the library's header also declares callbacks such as onFinish.
     */
    View getView();
}
