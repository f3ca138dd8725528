/*
 * Shows a pay stub as a vertical list: the names and values string lists passed in the launching
 * intent are copied into local lists and shown through PayStubDetailAdapter. The intent's "time"
 * extra becomes the toolbar title. initData sets up the toolbar, then builds the adapter over
 * names, then loads the data. Loading must come last because it calls notifyDataSetChanged on the
 * adapter, which is null until initRecyclerView runs.
 */
package com.bj.subway.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class PayStubDetailActivity extends BaseSwipeBackActivity {

    @BindView(R.id.title)
    TextView title;  @BindView(R.id.toolbar)
    Toolbar toolbar;  @BindView(R.id.rv)
    RecyclerView rv;  @BindView(R.id.line)
    View line;
    private BaseRecyclerAdapter<String> adapter;

    /**
     * The adapter holds this same list object, so loadData refills it in place rather than
     * assigning a new list.
     */
    private List<String> names = new ArrayList<>();

    List<String> values = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_stub_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbar();
        initRecyclerView();
        loadData();
    }

    private void initRecyclerView() {
        // ----------RecyclerView----------------//
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PayStubDetailAdapter(this, this, R.layout.item_rl_pay_stub, names);
        rv.setAdapter(adapter);
    }

    private void loadData() {
        Intent intent = getIntent();

        // Both lists are created at declaration, so these checks always pass; clearing first keeps
        // a repeated load from appending duplicate rows.
        if(names != null) names.clear();
        if(values != null) values.clear();

        // Both extras must be present: getSerializableExtra returns null for a missing key, and
        // addAll(null) throws NullPointerException.
        names.addAll((List<String>) intent.getSerializableExtra("listName"));
        values.addAll((List<String>) intent.getSerializableExtra("listValue"));

        adapter.notifyDataSetChanged();
    }



    private void initToolbar() {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        setSupportActionBar(toolbar);
        title.setText(getIntent().getStringExtra("time"));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new PayStubDetailFinishListener(this));
        // Hides the divider view under the toolbar on this screen.
        line.setVisibility(View.GONE);
    }

}
