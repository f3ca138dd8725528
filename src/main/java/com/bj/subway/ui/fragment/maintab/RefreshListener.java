/*
 * Connects the SmartRefreshLayout pull gestures to MessageFragmentNew.loadMessages. A pull-down
 * refresh uses mode 1 and load-more uses mode 2, the two modes MessageListCallback tells apart.
 */
package com.bj.subway.ui.fragment.maintab;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

class RefreshListener implements OnRefreshLoadmoreListener {
    final MessageFragmentNew fragment;

    RefreshListener(MessageFragmentNew fragment) {
        this.fragment = fragment;
    }

    // Refresh: reload the list from the start
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-enables load-more, which MessageListCallback switches off after an empty page in mode
        // 2.
        fragment.smartRefreshLayout.setLoadmoreFinished(false);
        fragment.loadMessages(1);
    }

    // Load more: append the next page
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        fragment.loadMessages(2);
    }
}
