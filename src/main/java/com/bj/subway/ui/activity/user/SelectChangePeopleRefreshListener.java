package com.bj.subway.ui.activity.user;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.c.e;

/**
 * Refresh listener; a only calls m(false) on the activity's layout, and b does nothing.
 */
class SelectChangePeopleRefreshListener implements e {
    final SelectChangePeopleActivity activity;

    SelectChangePeopleRefreshListener(SelectChangePeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h refreshLayout) {
        activity.smartRefreshLayout.m(false);
    }

    @Override
    public void b(h refreshLayout) {

    }
}
