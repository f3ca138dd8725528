/*
 * Shows a list of people to swap shifts with, held in items and displayed through
 * SelectChangePeopleAdapter, with a search box and a pull-to-refresh layout around the list.
 * Refresh, item-click, key and touch handling go to listener classes that receive this activity. A
 * click on the translate_view overlay resets the search box and hides the keyboard. initData sets
 * up the status bar and toolbar before filling the list and wiring the handlers.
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
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.DateUtils2;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ViewUtils;
import com.bj.subway.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectChangePeopleActivity extends BaseSwipeBackActivity {

    @BindView(R.id.title)
    TextView title;    @BindView(R.id.toolbar)
    Toolbar toolbar;    @BindView(R.id.et_search)
    ClearEditText etSearch;    @BindView(R.id.rv)
    RecyclerView rv;    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;    @BindView(R.id.translate_view)
    View translateView;    @BindView(R.id.line)
    View line;
    private BaseRecyclerAdapter<String> adapter;

    /**
     * Passed to the adapter by reference, so later changes to it need a notify call on the adapter
     * to show.
     */
    List<String> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_change_people;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        line.setVisibility(View.GONE);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();

        items.add("121");
        items.add("1212");


        // ----------RecyclerView----------------//
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectChangePeopleAdapter(this, this, R.layout.item_select_change_people, items);
        rv.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new SelectChangePeopleRefreshListener(this));

        adapter.setOnItemClickListener(new SelectChangePeopleItemClickListener(this));

        // The cursor starts hidden; dismissing the overlay hides it again.
        etSearch.setCursorVisible(false);
        etSearch.setOnKeyListener(keyListener);
        etSearch.setOnTouchListener(new SelectChangePeopleTouchListener(this));

    }


    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        title.setText("\u9009\u62e9\u8c03\u73ed\u5bf9\u8c61");
        toolbar.setNavigationOnClickListener(new SelectChangePeopleFinishListener(this));

    }

    /**
     * Instance initialisers run before any lifecycle callback, so this field is non-null when
     * initData attaches it, even though it is declared further down.
     */
    private View.OnKeyListener keyListener = new SelectChangePeopleKeyListener(this);


    
    @OnClick({R.id.translate_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.translate_view:
                // Dismissing the overlay clears the query, hides the cursor, hides the overlay
                // view and closes the soft keyboard, in that order.
                etSearch.setText("");
                etSearch.setCursorVisible(false);
                ViewUtils.hide(translateView);
                DateUtils2.hideSoftInput(SelectChangePeopleActivity.this);
                break;
        }
    }
}
