/*
 * Lets a user type a name and sends it, with the saved login token, to the clock-in statistics
 * search, then lists the matching workers in a recycler where a tap opens that worker's
 * statistics. Key and touch listeners on the search box drive the search and the overlay.
 * searchOtherClockIn takes the name from the username field, not from the box.
 */
package com.bj.subway.ui.activity.clock;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.SearchUserInfoData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.DateUtils2;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ViewUtils;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds workers by name (Enter in the search box); a row opens that worker's statistics.
 */
public class SearchWokerActivity extends BaseSwipeBackActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.translate_view)
    View translateView;
    /**
     * This is the name that searchOtherClockIn sends. That method does not read etSearch, so this
     * field must be set before the call.
     */
    String username;
    List<SearchUserInfoData.DataBean> userList = new ArrayList<>();
    BaseRecyclerAdapter<SearchUserInfoData.DataBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_woker;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchWorkerAdapter(this, this, R.layout.item_count_user, userList);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new SearchWorkerItemClickListener(this));

        // The cursor starts hidden, and a tap on translate_view hides it again along with the
        // overlay and the keyboard.
        etSearch.setCursorVisible(false);
        etSearch.setOnKeyListener(new SearchWokerKeyListener(this));
        etSearch.setOnTouchListener(new SearchWokerTouchListener(this));
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        title.setText("搜索");
        toolbar.setNavigationOnClickListener(new SearchWokerCloseListener(this));
    }

    /**
     * Searches the statistics users by the name in username.
     */
    final void searchOtherClockIn() {
        String url = "http://203.0.113.10:8080/subway/appClockInStatistics/searchOtherClockInStatistic";
        ArrayMap<String, String> params = new ArrayMap<>();
        // The request body is the JSON form of this one-entry map, keyed username.
        params.put("username", username);
        // The activity is passed along with the token and the callback. onDestroy cancels OkGo
        // requests tagged with this activity, so a reply that arrives after closing is dropped.
        HttpRequests.postJsonWithToken(url, JsonUtils.toJson(params), this, AppPrefs.getToken(this), new SearchWokerUserCallback(this, this));
    }

    @OnClick({R.id.translate_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.translate_view:
                etSearch.setCursorVisible(false);
                // The overlay works as a tap-outside target for leaving the search box.
                ViewUtils.hide(translateView);
                DateUtils2.hideSoftInput(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops in-flight searches whose callbacks would otherwise touch this
        // finished screen.
        OkGo.getInstance().cancelTag(this);
    }
}
