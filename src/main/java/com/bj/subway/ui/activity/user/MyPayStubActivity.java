/*
 * Shows the user's pay stubs in a vertical RecyclerView. initData sets up the toolbar, then the
 * list, then posts the list request. PayStubCallback receives this activity and the mode, and
 * payStubList is the list the adapter was built on. The title-bar right text, labelled "导出", gets
 * PayStubExportClickListener. Requests tagged with the activity are cancelled in onDestroy.
 */
package com.bj.subway.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.PayStubData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.StatusBarUtils;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class MyPayStubActivity extends BaseSwipeBackActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Built on payStubList in initRecycler; stays null until initData runs.
     */
    BaseRecyclerAdapter<PayStubData.DataBean.ListBean> adapter;
    List<PayStubData.DataBean.ListBean> payStubList = new ArrayList<>();
    /**
     * Not assigned anywhere in this class.
     */
    PayStubData.DataBean payData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_pay_stub;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The recycler and adapter are set up before the first request, so they exist when its
        // response arrives.
        initToolbar();

        initRecycler();

        //默认请求
        loadPayStubs(0);
    }

    private void initRecycler() {
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PayStubAdapter(this, this, R.layout.item_activity_pay_stub, payStubList);
        rv.setAdapter(adapter);

        // The item click listener is handed the activity rather than a single item.
        adapter.setOnItemClickListener(new PayStubItemClickListener(this));
    }

    /**
     * The mode value is passed through unchanged to PayStubCallback; the first load uses 0. This
     * method is package-private, so other classes in this package can call it with their own mode.
     */
    void loadPayStubs(int mode) {
        String url = "http://203.0.113.10:8080/subway/GongZiTiao/selectGongZiTiaoList";
        String params = "";
        HttpRequests
                .postJsonWithToken(url, params, this, AppPrefs.getToken(this), new PayStubCallback(this, this, mode));
    }

    private void initToolbar() {
        // Status bar setup runs before setSupportActionBar, as it does in the other activities
        // here.
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        setSupportActionBar(toolbar);
        title.setText("个人工资信息");
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new PayStubCloseListener(this));

        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("导出");
        tvTitleRight.setOnClickListener(new PayStubExportClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels requests tagged with this activity, so PayStubCallback does not run after the
        // activity is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}
