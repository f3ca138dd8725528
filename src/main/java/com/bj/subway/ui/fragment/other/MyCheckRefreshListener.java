package com.bj.subway.ui.fragment.other;

class MyCheckRefreshListener implements com.scwang.smartrefresh.layout.c.e {
    final MyCheckFragment fragment;

    MyCheckRefreshListener(MyCheckFragment myCheckFragment) {
        this.fragment = myCheckFragment;
    }

    @Override
    public void a(com.scwang.smartrefresh.layout.a.h refreshLayout) {
        fragment.smartRefreshLayout.m(false);
        fragment.loadData(fragment.applyType, 1);
    }

    @Override
    public void b(com.scwang.smartrefresh.layout.a.h refreshLayout) {
        fragment.loadData(fragment.applyType, 2);
    }
}
