/*
 * Shows the dishes passed in through the intent as a fully expanded, non-collapsible grouped list.
 * initData sets up the status bar and toolbar first, then reads the "map" extra, a map from group
 * key to dish list. That map feeds a MealExpandableAdapter. Every group is then expanded, and
 * onGroupClick consumes group taps so none can be collapsed.
 */
package com.bj.subway.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.bean.beanmeal.MealListBean;
import com.bj.subway.ui.adapter.MealExpandableAdapter;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.List;

public class MealDetailsActivity extends BaseSwipeBackActivity
        implements ExpandableListView.OnGroupClickListener {
    private int groupIndex;


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.meal_details_elv)
    ExpandableListView elv;
    private HashMap<String, List<MealListBean.DataBean.DatasBean>> mealDataMap; //记录菜品list

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meal_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The translucent status bar is set before fitToolbar so the toolbar can be adjusted to
        // it.
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();
        initExpandList();
    }

    private void initExpandList() {
        // Unchecked cast; the sender must put a HashMap of String to dish lists under the "map"
        // key.
        mealDataMap = (HashMap<String, List<MealListBean.DataBean.DatasBean>>)
                getIntent().getSerializableExtra("map");

        MealExpandableAdapter adapter = new MealExpandableAdapter(this, mealDataMap);
        elv.setAdapter(adapter);
        elv.setOnGroupClickListener(this);
        // Expansion has to follow setAdapter, since group count and positions come from the
        // adapter.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            elv.expandGroup(i); //展开组
        }
    }
    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("订单详情");
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new MealDetailsCloseListener(this));
    }

    /**
     * Returning true marks every group tap as handled, which suppresses the list's default
     * expand/collapse, so the groups expanded above stay open.
     */
    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View
            view, int i, long l) {
        return true;
    }
}
