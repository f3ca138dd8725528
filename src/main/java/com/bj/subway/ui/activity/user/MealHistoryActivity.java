/*
 * Lists earlier meal orders in pages, with pull-to-refresh and load-more. initData builds the
 * adapter over historyList and wires the refresh layout and list listeners, then requests the
 * first page. loadHistory posts the current page number with a fixed size of 10, using the stored
 * token. A MealHistoryCallback receives the reply. The helper listeners and the callback get this
 * activity, so they can reach page, historyList, adapter and loadHistory, which are
 * package-private.
 */
package com.bj.subway.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.bean.beanmeal.MealHistoryData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.adapter.common.MealHistoryAdapter;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MealHistoryActivity extends BaseSwipeBackActivity implements ExpandableListView.OnGroupClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.lv_details)
    ListView lvDetails;
    @BindView(R.id.srl_history)
    SmartRefreshLayout smartRefreshLayout;

    MealHistoryAdapter adapter;
    /**
     * Page numbering starts at 1; loadHistory sends whatever value this holds when it is called.
     */
    int page = 1;

    /**
     * The same list object is handed to the adapter, so code that changes this list must notify
     * the adapter for the screen to update.
     */
    List<MealHistoryData.DataBean.ExpandDatasBean> historyList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meal_history;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();
        // The adapter must exist before loadHistory runs so the reply has somewhere to go.
        adapter = new MealHistoryAdapter(this, historyList);
        lvDetails.setAdapter(adapter);

        initListeners();
        loadHistory();

    }

    private void initListeners() {
        // Both gestures are enabled here; what each does is left to the listeners set just below.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setOnLoadmoreListener(new MealHistoryLoadMoreListener(this));
        smartRefreshLayout.setOnRefreshListener(new MealHistoryRefreshListener(this));

        lvDetails.setOnTouchListener(new MealHistorySwipeListener(this));
    }

    /**
     * Final and package-private so the listener and callback classes in this package can trigger a
     * load of the current page.
     */
    final void loadHistory() {
        Map<String, String> params = new HashMap<>();
        // Values go into the JSON as strings, e.g. page 2 becomes {"page":"2","size":"10"}.
        params.put("page", page + "");
        params.put("size", "10");
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/mealorder/order/getPreviousMenuOrderList", JsonUtils.toJson(params), this, AppPrefs.getToken(this), new MealHistoryCallback(this, this));
    }


    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("历史订单");
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new MealHistoryCloseListener(this));
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View
            view, int i, long l) {
        return true;
    }
}
