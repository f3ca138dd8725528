/*
 * Handles pull to refresh for MessageFragment by setting state 1 and reloading the notices. Load
 * more does nothing.
 */
package com.bj.subway.ui.fragment.maintab;

class MessageRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener {
        final MessageFragment fragment;

        MessageRefreshListener(MessageFragment messagefragment) {
            fragment = messagefragment;
        }

        @Override
        public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
            // Clears the layout's load-more finished flag, so load more can be triggered again
            // after a refresh.
            fragment.smartRefreshLayout.setLoadmoreFinished(false);
            fragment.updateState(1);
            fragment.loadNotices();
        }

        @Override
        public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        }
    }
