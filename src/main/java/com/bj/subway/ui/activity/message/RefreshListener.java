package com.bj.subway.ui.activity.message;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class RefreshListener implements com.scwang.smartrefresh.layout.c.e {
    final CommMessageListActivity activity;

    RefreshListener( CommMessageListActivity activity ){
        this.activity = activity;
    }

    @Override
    public void a(RefreshLayout refreshLayout) {//下拉刷新
        activity.smartRefreshLayout.m(false);
        activity.getData(1);
    }

    @Override
    public void b(RefreshLayout refreshLayout) {//上拉加载
        activity.getData(2);
    }
}
