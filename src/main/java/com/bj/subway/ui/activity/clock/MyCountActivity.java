/*
 * Shows monthly clock-in statistics as a tree of count nodes with day children, for the current
 * user or for the user named by the "userId" extra. initData fills the month label with the
 * current year and month and creates the load service. onResume calls loadStatistics every time
 * the screen returns; it clears the container, makes a new tree root and posts the month to one of
 * two endpoints. The request callback gets this activity, and buildCountTree adds one count node
 * to the root per call.
 */
package com.bj.subway.ui.activity.clock;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.bean.MyCountData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.ui.dialog.DatePickerDialog;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.widget.tree.DayPicker;
import com.bj.subway.widget.tree.TreeNode;
import com.bj.subway.widget.loadandretry.LoadService;
import com.lzy.okgo.OkGo;

import java.util.Calendar;
import java.util.List;

public class MyCountActivity extends BaseSwipeBackActivity {
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_calander)
    TextView tvCalander;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * Root of the statistics tree. It is recreated on every load, so nodes from an earlier load
     * are not kept.
     */
    TreeNode treeAdapter;
    DayPicker treeConfig;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    LoadService loadService;
    @BindView(R.id.hold_view)
    LinearLayout holdView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_count;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();
        Calendar calendar = Calendar.getInstance();
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so adding 1 gives 1–12. The label is not padded, e.g.
        // "2024.3".
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String userId = getIntent().getStringExtra("userId");
        // The calendar link shows only when no userId is given, that is, for one's own statistics.
        tvCalander.setVisibility(TextUtils.isEmpty(userId) ? View.VISIBLE : View.GONE);
        tvTime.setText(year + "." + month);
        // holdView is the region the load service manages. Its retry action goes to the listener
        // built with this activity.
        loadService = LoadService.create(holdView, new MyCountRetryListener(this));
    }

    /**
     * 绑定重试按钮事件
     */
    void bindRetryButton(View view) {
        // Looks up the linear_retry child of the given view and attaches a refresh listener bound
        // to this activity.
        View btn = view.findViewById(R.id.linear_retry);
        btn.setOnClickListener(new MyCountRefreshListener(this));
    }

    @OnClick({R.id.tv_time, R.id.tv_calander})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                showMonthPicker();
                break;
            case R.id.tv_calander:
                Intent intent = new Intent();
                intent.setClass(this, ClockCalendarActivity.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * 年月选择器
     */
    private void showMonthPicker() {
        DatePickerDialog picker = new DatePickerDialog(this, false);
        picker.setOnDateSelectedListener(new MyCountTimePickListener(this));
        picker.show();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        title.setText("统计");
        toolbar.setNavigationOnClickListener(new MyCountCloseListener(this));
    }

    /**
     * 加载打卡统计信息
     */
    final void loadStatistics() {
        // The old tree is cleared first so an earlier month's nodes are not shown while the new
        // request runs.
        container.removeAllViews();
        treeAdapter = TreeNode.createRoot();
        ArrayMap paramMap = new ArrayMap<>();
        // Parses the label written in initData or by the picker listener. For "2024.3", year is
        // the first four characters, "2024", and month is everything from index 5, "3". This
        // relies on a four-digit year followed by one separator.
        paramMap.put("year", "" + tvTime.getText().toString().substring(0, 4));
        paramMap.put("month", tvTime.getText().toString().substring(5));
        String userId = "";
        // An extra that exists but is empty is still sent as userId, yet its empty value selects
        // the own-statistics endpoint below.
        if (getIntent().hasExtra("userId")) {
            paramMap.put("userId", getIntent().getStringExtra("userId"));
            userId = getIntent().getStringExtra("userId");
        }
        // The request is tagged with this activity, which lets onDestroy cancel it.
        HttpRequests.postJsonWithToken(TextUtils.isEmpty(userId) ?
                        "http://203.0.113.10:8080/subway/appClockInStatistics/getMyClockInStatistic "
                        : "http://203.0.113.10:8080/subway/appClockInStatistics/getOtherClockInStatistic"
                , JsonUtils.toJson(paramMap), this, AppPrefs.getToken(this), new MyCountRequestCallback(this, this));
    }


    /**
     * 构造打卡统计树
     */
    final void buildCountTree(List<MyCountData.DataBean.ClockInStatisticBean> countList, int i, String name) {
        // Builds the level-0 node for countList[i] with the given name and the entry's count, so i
        // must be a valid index. Each day becomes a non-expandable level-1 child at position j. An
        // entry whose day list is null or empty gives a node that cannot expand.
        TreeNode countNode = new TreeNode(name, countList.get(i).getCountNo());
        countNode.setLevel(0);
        countNode.setPosition(i);
        List<MyCountData.DataBean.ClockInStatisticBean.DayListBean> dayList = countList.get(i).getDayList();
        if (dayList != null && dayList.size() > 0) {
            countNode.setExpandable(true);
            for (int j = 0; j < dayList.size(); j++) {
                TreeNode dayNode = new TreeNode(dayList.get(j).getDay());
                dayNode.setLevel(1);
                dayNode.setPosition(j);
                dayNode.setExpandable(false);
                countNode.addChild(dayNode);
            }
        } else {
            countNode.setExpandable(false);
        }
        treeAdapter.addChild(countNode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the tree after returning from another screen, such
        // as the calendar opened from tv_calander.
        loadStatistics();
    }
}
