package com.bj.subway.ui.fragment.maintab;

/**
 * Reloads notices from the refresh layout, passing state 1. The button path passes 0.
 */
class MessageRefreshListener implements com.scwang.smartrefresh.layout.c.e {
        final MessageFragment fragment;

        MessageRefreshListener(MessageFragment messagefragment) {
            fragment = messagefragment;
        }

        @Override
        public void a(com.scwang.smartrefresh.layout.a.h refreshLayout) {
            fragment.smartRefreshLayout.m(false);
            fragment.updateState(1);
            fragment.loadNotices();
        }

        /**
         * Left empty, so this callback triggers no loading.
         */
        @Override
        public void b(com.scwang.smartrefresh.layout.a.h refreshLayout) {
        }
    }
