/*
 * Stand-in for SmartRefreshLayout (not served by any registry), written from the app's calls:
 * the view shown below the content while more is loaded.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    /**
     * Only getView is declared; the library's footer also declares callbacks such as onFinish.
     */
    View getView();
}
