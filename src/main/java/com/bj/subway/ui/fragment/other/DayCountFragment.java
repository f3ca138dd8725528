/*
 * Shows the previous day's attendance statistics for a department as a list. initViews derives
 * year, month and day from yesterday's date, reads the stored department id, and builds the
 * load/retry wrapper, list and adapter before the first request. setDeptId switches the department
 * and requests again for the same date. Replies go to DayCountCallback, and onDestroy cancels any
 * OkGo request tagged with this fragment.
 */
package com.bj.subway.ui.fragment.other;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bj.subway.R;
import com.bj.subway.bean.DayCountData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.base.BaseFragment;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.DateUtils2;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.widget.loadandretry.LoadService;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class DayCountFragment extends BaseFragment {
    @BindView(R.id.dateTitle)
    TextView dateTitle;
    Unbinder unbinder5;
    BaseRecyclerAdapter<DayCountData.DataBean.StatisticsExsBean> adapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    LoadService loadHelper;
    DayCountData data;
    @BindView(R.id.root_view)
    LinearLayout rootView1;
    private String year;
    private String month;
    private String day;
    String deptId;
    /**
     * Backing list passed to the adapter when it is created in initViews.
     */
    List<DayCountData.DataBean.StatisticsExsBean> statisticsList = new ArrayList<>();
    @BindView(R.id.tv_people)
    TextView tvPeople;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_day_count;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // statistics are shown for the previous day
        String date = DateUtils2.format(System.currentTimeMillis() - 24 * 60 * 60 * 1000, "yyyy年MM月dd日");

        // The indices follow the pattern yyyy年MM月dd日: characters 0–3 are the year, 4 is a
        // separator, 5–6 are the month, 7 is a separator, and 8–9 are the day, all zero-padded.
        year = date.substring(0, 4);
        month = date.substring(5, 7);
        day = date.substring(8, 10);
        deptId = AppPrefs.getDeptId(getActivity());

        dateTitle.setText(date);
        // Wraps the root layout so loading, retry and content states can be swapped;
        // DayCountRetryListener is the retry hook.
        loadHelper = LoadService.create(rootView1, new DayCountRetryListener(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new DayCountAdapter(this, getActivity(), R.layout.item_month_count, statisticsList);

        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new DayCountItemClickListener(this));

        // The first load uses the department id stored in preferences; a later setDeptId replaces
        // it.
        requestStatistics(deptId);

    }

    /**
     * Attaches a DayCountClickListener to the linear_retry child of the given view; if that child
     * is absent, findViewById returns null and setOnClickListener throws.
     */
    void bindRetryListener(View view) {
        View retryLayout = view.findViewById(R.id.linear_retry);
        retryLayout.setOnClickListener(new DayCountClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * The parameter, not the deptId field, is sent. year, month and day come from fields set in
     * initViews, so this must not run before initViews.
     */
    final void requestStatistics(String deptCode) {
        String url = "http://203.0.113.10:8080/subway/appClockInStatistics/getClockingInDayStatistics";
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("year", year);
        params.put("month", month);
        params.put("day", day);
        params.put("deptId", deptCode);
        // The four params are serialised as a JSON object of strings and sent as the body, tagged
        // with this fragment for cancellation.
        HttpRequests.postJsonWithToken(url, JsonUtils.toJson(params), this, AppPrefs.getToken(getActivity()), new DayCountCallback(this, getActivity()));
    }

    /**
     * Stores the new id and reloads at once. It relies on initViews having already filled the date
     * fields.
     */
    public void setDeptId(String deptId) {
        this.deptId = deptId;
        requestStatistics(deptId);
    }

}
