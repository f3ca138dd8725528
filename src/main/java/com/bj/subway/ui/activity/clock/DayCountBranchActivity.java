/*
 * Shows the users of one day-statistics group, passed whole as the serializable extra "users", in
 * a vertical list, with the group's name as the page title. The views are looked up by hand in
 * initData, so they exist only after the base class has set the layout. The list is filled before
 * the adapter is built around it.
 */
package com.bj.subway.ui.activity.clock;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.bj.subway.R;
import com.bj.subway.bean.DayCountData;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the users of one state of the day statistics (extra "users", a StatisticsExsBean).
 */
public class DayCountBranchActivity extends BaseSwipeBackActivity {
    TextView title;
    Toolbar toolbar;
    RecyclerView rv;
    List<DayCountData.DataBean.StatisticsExsBean.UsersBean> userList = new ArrayList<>();
    private BaseRecyclerAdapter<DayCountData.DataBean.StatisticsExsBean.UsersBean> userAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_day_count_branch;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        title = (TextView) findViewById(R.id.title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        rv = (RecyclerView) findViewById(R.id.rv);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        DayCountData.DataBean.StatisticsExsBean users = (DayCountData.DataBean.StatisticsExsBean) getIntent().getSerializableExtra("users");
        // A missing extra, or a group with no users, leaves the list empty and the title blank
        // instead of failing.
        if (users != null && users.getUsers() != null) {
            userList.addAll(users.getUsers());
        }
        initToolbar(users == null ? "" : users.getName());
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(userAdapter = new DayCountUserAdapter(this, getApplicationContext(), R.layout.item_count_user, userList));
        // Row taps go to DayCountItemClickListener, which holds this activity.
        userAdapter.setOnItemClickListener(new DayCountItemClickListener(this));
    }

    private void initToolbar(String pageTitle) {
        // setSupportActionBar must come before getSupportActionBar, which returns null until a
        // toolbar is set. The built-in title is hidden so that the custom title TextView shows the
        // group name instead.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        title.setText(pageTitle);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }
}
