/*
 * Lists the users of one statistics entry in a RecyclerView under a title taken from the launching
 * Intent. initData reads the year, month, state and title extras and a serialized
 * StatisticsExsBean, then takes the bean's user list. It then sets up the toolbar and attaches an
 * adapter with an item click listener. Network requests tagged with this activity are canceled in
 * onDestroy.
 */
package com.bj.subway.ui.activity.clock;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.bean.MonthCountData;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MonthCountBranchActivity extends BaseSwipeBackActivity {
    private BaseRecyclerAdapter<MonthCountData.DataBean.StatisticsExsBean.UserExsBean> userAdapter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * These are filled from extras in initData. Of the three, only pageTitle is used in this
     * class, as the toolbar text.
     */
    String pageTitle, year, month;
    private String clockInState;
    /**
     * initData replaces this with the bean's own list, so the initial empty list is discarded.
     */
    List<MonthCountData.DataBean.StatisticsExsBean.UserExsBean> userList = new ArrayList<>();
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_month_count_branch;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        year = getIntent().getStringExtra("year");
        month = getIntent().getStringExtra("month");
        clockInState = getIntent().getStringExtra("clockInState");
        pageTitle = getIntent().getStringExtra("title");
        // Requires the "userBean" extra. When it is absent the cast yields null and getUserExs
        // throws.
        userList = ((MonthCountData.DataBean.StatisticsExsBean) getIntent().getSerializableExtra("userBean")).getUserExs();
        initToolbar();
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed twice: once as the context and once as a second adapter argument.
        rv.setAdapter(userAdapter = new MonthCountBranchAdapter(this, this, R.layout.item_month_count_branch, userList));
        userAdapter.setOnItemClickListener(new MonthCountItemClickListener(MonthCountBranchActivity.this));
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        title.setText(pageTitle);
        toolbar.setNavigationOnClickListener(new MonthCountBackListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity once it is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}
