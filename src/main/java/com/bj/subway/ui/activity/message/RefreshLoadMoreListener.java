package com.bj.subway.ui.activity.message;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.c.e;

class RefreshLoadMoreListener implements e {
    final MessageAdListActivity activity;

    RefreshLoadMoreListener(MessageAdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h refreshLayout) {
        activity.smartRefreshLayout.m (false);//恢复上拉状态
        activity.loadData (1);
    }

    @Override
    public void b(h refreshLayout) {
        activity.loadData (2);
    }
}
