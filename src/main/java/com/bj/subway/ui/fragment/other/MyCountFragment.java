/*
 * Shows the user's own attendance statistics for a chosen month. The month lives in tvTime as
 * "yyyy.MM" and starts as the current month. loadMonthStatistics replaces statisticsTree with a
 * fresh root and posts the year and month read back from that text. fillStatistics then adds one
 * level-0 node per statistic entry, with a level-1 child per day. Tapping tv_calander opens
 * ClockCalendarActivity, and tapping tv_time opens a month picker dialog.
 */
package com.bj.subway.ui.fragment.other;

import android.content.Intent;
import android.os.Bundle;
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
import com.bj.subway.ui.activity.clock.ClockCalendarActivity;
import com.bj.subway.ui.base.BaseFragment;
import com.bj.subway.ui.dialog.DatePickerDialog;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.DateUtils2;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.widget.tree.DayPicker;
import com.bj.subway.widget.tree.TreeNode;
import com.bj.subway.widget.loadandretry.LoadService;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的考勤统计
 */
public class MyCountFragment extends BaseFragment {
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_job)
    TextView tvJob;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    DayPicker dayPicker;
    /**
     * Root of the statistics tree; it is replaced on every load, so nodes from an earlier month
     * don't pile up.
     */
    TreeNode statisticsTree;
    LoadService loadService;
    @BindView(R.id.hold_view)
    LinearLayout holdView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private List<MyCountData.DataBean.ClockInStatisticBean> clockInStatistics = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_count;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Wraps holdView so loading and error-with-retry states are shown in its place.
        loadService = LoadService.create(holdView, new MyCountRetryCallback(this));
        // In "yyyy.MM" the year is at indexes 0 to 3, the dot at 4, and the month runs from 5.
        tvTime.setText(DateUtils2.format(System.currentTimeMillis(), "yyyy.MM"));

        statisticsTree = TreeNode.createRoot();
        loadMonthStatistics();
    }

    /**
     * 当请求数据失败时，显示刷新环境
     *
     * @param view 缺省页的view
     */
    final void setRetryListener(View view) {
        view.findViewById(R.id.linear_retry).setOnClickListener(new MyCountRefreshClickListener(this));
    }

    public void refresh() {

    }

    @OnClick({R.id.tv_calander, R.id.tv_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_calander:
                startActivity(new Intent(getActivity(), ClockCalendarActivity.class));
                break;
            case R.id.tv_time:
                showMonthPicker();
                break;
        }
    }

    /**
     * 弹出 月份选择dialog
     */
    private void showMonthPicker() {
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), false);
        dialog.setOnDateSelectedListener(new MyCountDateListener(this));
        dialog.show();
    }


    /**
     * 加载所选月份的考勤统计
     */
    final void loadMonthStatistics() {
        // The fresh root must exist before any fillStatistics call adds children to it.
        statisticsTree = TreeNode.createRoot();
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("year", "" + tvTime.getText().toString().substring(0, 4));
        // substring(5) takes everything after the dot, which is the two-digit month.
        arrayMap.put("month", tvTime.getText().toString().substring(5));
        // The request is tagged with this fragment, which lets onDestroy cancel it.
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appClockInStatistics/getMyClockInStatistic ", JsonUtils.toJson(arrayMap), this, AppPrefs.getToken(getActivity()), new MyCountCallback(this, getActivity()));
    }

    /**
     * 填充数据
     *
     * @param clockInStatisticBeen 打卡统计
     * @param month                在列表中的位置
     */
    final void fillStatistics(List<MyCountData.DataBean.ClockInStatisticBean> clockInStatisticBeen, int month, String value) {
        // Here month is an index into the list, not a calendar month; the node is labelled with
        // value and that entry's countNo. An index outside the list throws
        // IndexOutOfBoundsException.
        TreeNode treeNode = new TreeNode(value, clockInStatisticBeen.get(month).getCountNo());
        treeNode.setLevel(0);
        treeNode.setPosition(month);
        List<MyCountData.DataBean.ClockInStatisticBean
                .DayListBean> dayListBeen = clockInStatisticBeen.get(month).getDayList();

        // A null or empty day list leaves the node as a leaf that can't be expanded.
        if (dayListBeen != null && dayListBeen.size() > 0) {
            treeNode.setExpandable(true);

            // 填充每一天的具体状态
            for (int i = 0; i < dayListBeen.size(); i++) {
                // Each day becomes a non-expandable level-1 child whose position is its index in
                // the day list.
                TreeNode dayNode = new TreeNode(dayListBeen.get(i).getDay());
                dayNode.setLevel(1);
                dayNode.setPosition(i);
                dayNode.setExpandable(false);
                treeNode.addChild(dayNode);
            }
        } else {
            treeNode.setExpandable(false);
        }
        // Children are appended, so the order of fillStatistics calls sets the order of the month
        // nodes.
        statisticsTree.addChild(treeNode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this fragment so their callbacks don't act after it
        // is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}
