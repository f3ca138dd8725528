package com.bj.subway.ui.fragment.maintab;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.c.e;

class RefreshListener implements e {
    final MessageFragmentNew fragment;

    RefreshListener(MessageFragmentNew fragment) {
        this.fragment = fragment;
    }

    // Refresh: reload the list from the start
    @Override
    public void a(h refreshLayout) {
        fragment.smartRefreshLayout.m(false);
        MessageFragmentNew.loadMessages(fragment, 1);
    }

    // Load more: append the next page
    @Override
    public void b(h refreshLayout) {
        MessageFragmentNew.loadMessages(fragment, 2);
    }
}
