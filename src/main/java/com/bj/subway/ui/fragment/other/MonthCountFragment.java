/*
 * Shows a department's attendance statistics for one month as a list, with arrows to step back and
 * forward through months. The title text, formatted as "yyyy年MM月", is the only record of the
 * selected month: every request cuts the year and month back out of it by character position.
 * initViews starts on the current month, builds the load-state wrapper and the adapter over
 * dataList, and then loads. Each arrow click rewrites the title, re-decides whether the next arrow
 * is usable, and reloads. Requests are tagged with this fragment so that onDestroy can cancel any
 * still pending.
 */
package com.bj.subway.ui.fragment.other;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.bean.MonthCountData;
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

/**
 * 月度考勤统计
 */
public class MonthCountFragment extends BaseFragment {


    /**
     * Filled in by MonthCountFragment_ViewBinding when the layout is bound; these fields are null
     * before binding and after unbind.
     */
    @BindView(R.id.leftButton)
    ImageView leftButton;
    @BindView(R.id.dateTitle)
    TextView dateTitle;
    @BindView(R.id.rightButton)
    ImageView rightButton;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.root_view)
    LinearLayout rootView1;
    LoadService loadService;
    BaseRecyclerAdapter<MonthCountData.DataBean.StatisticsExsBean> adapter;
    /**
     * The adapter is constructed over this very list object, so it and the adapter always refer to
     * the same items.
     */
    List<MonthCountData.DataBean.StatisticsExsBean> dataList = new ArrayList<>();
    @BindView(R.id.tv_people)
    TextView tvPeople;
    /**
     * Department whose statistics are requested; it starts from AppPrefs and is replaced by
     * setDeptId.
     */
    String deptId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_month_count;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        deptId = AppPrefs.getDeptId(getActivity());
        dateTitle.setText(DateUtils2.format(System.currentTimeMillis(), "yyyy年MM月"));

        // Right after the title is set to the current month this comparison matches, so the next
        // arrow starts disabled and a future month can't be chosen.
        if (dateTitle.getText().toString().trim().equals(DateUtils2.format(System.currentTimeMillis(), "yyyy年MM月"))) {
            rightButton.setImageResource(R.drawable.mcv_action_next_disable);
            rightButton.setClickable(false);
        } else {
            rightButton.setImageResource(R.drawable.mcv_action_next_enable);
            rightButton.setClickable(true);
        }

        // 监听加载状态
        loadService = LoadService.create(rootView1, new MonthCountRetryListener(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter = new MonthCountAdapter(this, getActivity(), R.layout.item_month_count, dataList));
        adapter.setOnItemClickListener(new MonthCountItemClickListener(this));
        // 加载数据
        loadStatistics(deptId);
    }

    /**
     * 当请求数据失败时，显示刷新环境
     *
     * @param view 缺省页的view
     */
    void setRetryListener(View view) {
        view.findViewById(R.id.linear_retry).setOnClickListener(new MonthCountClickListener(this));
    }


    /**
     * 加载所选月份的考勤统计
     */
    final void loadStatistics(String deptId) {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // Characters 0 to 3 of the title are the four-digit year.
        arrayMap.put("year", "" + dateTitle.getText().toString().substring(0, 4));
        // Characters 5 and 6 are the two-digit month, skipping the '年' at index 4; this relies on
        // the title always using the "MM" two-digit form.
        arrayMap.put("month",  dateTitle.getText().toString().substring(5, 7));
        arrayMap.put("deptId", deptId);
        // Passing this fragment as the tag ties the request to the cancelTag call in onDestroy.
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appClockInStatistics/getClockingInMonthStatistics", JsonUtils.toJson(arrayMap), this, AppPrefs.getToken(getActivity()), new MonthCountCallback(this, getActivity()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops requests still tagged with this fragment so their callbacks don't act after it is
        // gone.
        OkGo.getInstance().cancelTag(this);
    }


    @OnClick({R.id.leftButton, R.id.rightButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftButton:
                // Stepping back from any month leaves the title before the current month, so the
                // check below re-enables the next arrow.
                dateTitle.setText(DateUtils2.previousMonth(dateTitle.getText().toString().trim()));

                if (dateTitle.getText().toString().trim().equals(DateUtils2.format(System.currentTimeMillis(), "yyyy年MM月"))) {
                    rightButton.setImageResource(R.drawable.mcv_action_next_disable);
                    rightButton.setClickable(false);
                } else {
                    rightButton.setImageResource(R.drawable.mcv_action_next_enable);
                    rightButton.setClickable(true);
                }
                loadStatistics(deptId);
                break;
            case R.id.rightButton:
                // Once stepping forward lands on the current month, the next arrow is disabled
                // again, which keeps the title from passing it.
                dateTitle.setText(DateUtils2.nextMonth(dateTitle.getText().toString().trim()));

                if (dateTitle.getText().toString().trim().equals(DateUtils2.format(System.currentTimeMillis(), "yyyy年MM月"))) {
                    rightButton.setImageResource(R.drawable.mcv_action_next_disable);
                    rightButton.setClickable(false);
                } else {
                    rightButton.setImageResource(R.drawable.mcv_action_next_enable);
                    rightButton.setClickable(true);
                }
                loadStatistics(deptId);
                break;
        }
    }

    /**
     * Reloads at once using the month in dateTitle, so it must only be called after the views are
     * bound, or dateTitle is null.
     */
    public void setDeptId(String deptId) {
        this.deptId = deptId;
        loadStatistics(deptId);
    }
}
