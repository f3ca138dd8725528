/*
 * Shows the user's list of scores. initData styles the status bar and toolbar and attaches a
 * WodeChengjiAdapter over the shared list. It then posts a request that carries only the token,
 * and WodeChengjiCallback receives the reply. showHasScores and showNoScores switch between the
 * list container and the no-scores text; both are package-visible and are not called in this
 * class.
 */
package com.bj.subway.ui.activity.learn;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.WodeChengjiData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class WodeChengjiActivity extends BaseSwipeBackActivity {
    @BindView(R.id.tv_has_no_chengji)
    TextView tvHasNoChengji;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_has_chengji)
    LinearLayout llHasChengji;

    /**
     * Backing list handed to the adapter. The adapter holds this same instance, so the list must
     * be changed in place and never replaced.
     */
    List<WodeChengjiData.DataBean.ListBean> list = new ArrayList<>();
    BaseRecyclerAdapter<WodeChengjiData.DataBean.ListBean> adapter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_peixun_my_chengji;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this,toolbar);
        initToolbar();
        initRecyclerView();
        // Sent last, after the adapter is attached, so a reply never finds rv without an adapter.
        loadScores();
    }

    /**
     * 查询成绩单
     */
    private void loadScores() {
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/KaoShi/selectWoDeChengJi", "", this, AppPrefs.getToken(this), new WodeChengjiCallback(this, this));
    }

    /**
     * 有成绩
     */
    final void showHasScores() {
        // After either method exactly one of the two views is visible.
        tvHasNoChengji.setVisibility(View.GONE);
        llHasChengji.setVisibility(View.VISIBLE);
    }

    /**
     * 无成绩
     */
    final void showNoScores() {
        tvHasNoChengji.setVisibility(View.VISIBLE);
        llHasChengji.setVisibility(View.GONE);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Receives both this activity and the shared list; each row uses item_peixun_wodechengji.
        adapter = new WodeChengjiAdapter(this, this, R.layout.item_peixun_wodechengji, list);
        rv.setAdapter(adapter);
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("我的成绩");
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new WodeChengjiCloseListener(this));
    }
}
