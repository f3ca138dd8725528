/*
 * Lists notice messages page by page, ten per request, filtered by the "tid" and "saveTime" intent
 * extras. initData sets up the RecyclerView with MessageAdAdapter over dataList, wraps the refresh
 * layout in a LoadService, registers refresh/load-more and item-click listeners, then loads page
 * 1. Each reply goes to MessageAdListCallback together with the load type that produced it.
 * onDestroy cancels every request tagged with this activity. Unlike the common message list,
 * nothing here reloads on resume, so the list is refreshed only by the user or by a retry.
 */
package com.bj.subway.ui.activity.message;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.bean.CommMessageListData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.widget.loadandretry.LoadService;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageAdListActivity extends BaseSwipeBackActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    LoadService loadService;
    @BindView(R.id.title)
    TextView title;
    /**
     * Shared with the adapter from initData onward; rows reflect its contents when the adapter is
     * notified.
     */
    List<CommMessageListData.DataBean> dataList = new ArrayList<>();
    BaseRecyclerAdapter<CommMessageListData.DataBean> adapter;

    /**
     * One-based page counter, reset to 1 for load types 0 and 1 and advanced by one for any other
     * type.
     */
    private int page;
    private String tid;
    private String saveTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_ad_list;
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText(getIntent().getStringExtra("title"));
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new MessageAdCloseListener(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();

        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdAdapter(this, this, R.layout
                .item_message_ad, dataList);
        rv.setAdapter(adapter);
        //创建LoadService
        loadService = LoadService.create(smartRefreshLayout, new RetryClickListener(this));
        smartRefreshLayout.setOnRefreshLoadmoreListener(new RefreshLoadMoreListener(this));
        adapter.setOnItemClickListener(new AdItemClickListener(this));

        // These must be set before the loadData(0) below, because every request sends them.
        tid = getIntent().getStringExtra("tid");
        saveTime = getIntent().getStringExtra("saveTime");

        //获取数据
        loadData(0);
    }

    /**
     * The view must contain a child with id linear_retry, or findViewById returns null and the
     * call throws.
     */
    void bindRetryListener(View view) {
        view.findViewById(R.id.linear_retry).setOnClickListener(new ReloadClickListener2(this));
    }

    /**
     * Types 0 and 1 restart at page 1, any other type moves on one page; for example, after a
     * first load, loadData(2) sends page 2. The counter changes before the request is sent.
     */
    void loadData(final int loadType) {

        if (loadType == 0 || loadType == 1) {
            page = 1;
        } else {
            page++;
        }

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("page", page + "");
        params.put("rows", 10 + "");
        params.put("msgType", tid);
        params.put("saveTime", saveTime);

        // The activity is the request tag that onDestroy cancels, and the load type is handed on
        // to the callback.
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appMessageList/appSysNotice",
                JsonUtils.toJson(params), this, AppPrefs
                .getToken(this), new MessageAdListCallback(this, this,
                loadType));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消正在进行中的网络请求
        OkGo.getInstance().cancelTag(this);
    }
}
