/*
 * Drives a custom-range report screen. It fills department and station pickers from a department
 * tree fetched at startup, posts the chosen department, station and date range as JSON to a
 * statistics endpoint, and feeds the reply into three chart fragments shown in tabs. initData must
 * run setupViewPager before loadIntentData, because loadIntentData fires the first query and
 * showStatistics writes into the fragments created there. Replies are handed to
 * CustomReportTreeCallback and ChengjiBaobiaoCustomLoadCallback, which both receive this activity.
 * The package-visible methods buildDepartmentList, collectStations and showStatistics read
 * deptTree and the shared selection fields.
 */
package com.bj.subway.ui.activity.learn;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.bean.ImproveInfoData;
import com.bj.subway.bean.beannew.ChengjibaobiaoZiDingyiData;
import com.bj.subway.bean.beannew.StationData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.adapter.FragmentTabAdapter;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.ui.dialog.DatePickerDialog;
import com.bj.subway.ui.dialog.SingleSelectDialog;
import com.bj.subway.ui.fragment.learn.DaTiShuFragment;
import com.bj.subway.ui.fragment.learn.HeGeLvFragment;
import com.bj.subway.ui.fragment.learn.ShiYongRenShuFragment;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.DateUtils;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChengjiBaobiaoZiDingYiActivity extends BaseSwipeBackActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_bumen)
    TextView tvBumen;
    @BindView(R.id.ll_select_bumen)
    LinearLayout llSelectBumen;
    @BindView(R.id.tv_gangwei)
    TextView tvGangwei;
    @BindView(R.id.ll_select_gangwei)
    LinearLayout llSelectGangwei;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_select_shijian)
    RelativeLayout llSelectShijian;
    /**
     * stationDataList and deptNameList are parallel lists: buildDepartmentList fills them in the
     * same order, so position i in the department picker matches the StationData at position i.
     */
    ArrayList<StationData> stationDataList = new ArrayList<>();
    ArrayList<String> deptNameList = new ArrayList<>();
    /**
     * After showStatistics this holds exactly two values, pass rate then fail rate in that order,
     * and is the list given to the pass-rate chart.
     */
    ArrayList<Double> heGeRateValues = new ArrayList<>();
    /**
     * These are the department and station filters sent by the filter button, and null means no
     * filter for that field. deptId starts from the intent, or 0 when the extra is missing, and
     * selectedStationId starts null.
     */
    Integer deptId;
    Integer selectedStationId;
    @BindView(R.id.bt_shaixuan)
    Button btShaixuan;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;
    private String roleId;
    private String deptName;
    private String stationName;
    private HeGeLvFragment heGeLvFragment;
    private ShiYongRenShuFragment shiYongRenShuFragment;
    private DaTiShuFragment daTiShuFragment;
    /**
     * This is the department tree that buildDepartmentList and collectStations walk. Nothing in
     * this class assigns it, so it must be set before either of them runs.
     */
    ImproveInfoData.DataBean.TreeBean deptTree;
    private FragmentTabAdapter tabAdapter;
    /**
     * gangweiNameList mirrors, entry for entry, whichever of the three station-bean lists
     * collectStations filled, with the 全部 placeholder at index 0.
     */
    List<String> gangweiNameList = new ArrayList<>();
    List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.StationListBean> stationBeans = new ArrayList<>();
    List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.StationListBean> sonStationBeans = new ArrayList<>();
    List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.SonListBeanTwo.StationListBean> sonTwoStationBeans = new ArrayList<>();
    /**
     * These chart series are rebuilt on every reply. Counts and department names are filled in the
     * same loop, so their indices line up.
     */
    ArrayList<Integer>shiYongCounts=new ArrayList<>();
    ArrayList<String>shiYongDeptNames=new ArrayList<>();
    ArrayList<Integer>daTiCounts=new ArrayList<>();
    ArrayList<String>daTiDeptNames=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_peixun_zidingyi_chaxun;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The order matters: first the views and tabs, then the intent values and the first query,
        // then the department tree request.
        setupToolbar();
        setupViewPager();
        loadIntentData();
        requestDepartments();
    }

    /**
     * deptId and stationId are Object so that null can be sent for "no filter"; the startup query
     * passes null for both when the role is not locked to a department.
     */
    private void queryStatistics(Object deptId, Object stationId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("deptId", deptId);
        params.put("stationId", stationId);
        // Dates are read as displayed from the two text views, then trimmed. loadIntentData fills
        // them before the first query goes out.
        params.put("startDate", tvStartTime.getText().toString().trim());
        params.put("endDate", tvEndTime.getText().toString().trim());
        String json = JsonUtils.toJson(params);
        // ChengjiBaobiaoCustomLoadCallback receives the reply together with this activity. The
        // token is read from AppPrefs on every call.
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appTiKu/getPeiXunTongJi", json, this,
                AppPrefs.getToken(this),
                new ChengjiBaobiaoCustomLoadCallback(this,this));
    }

    /**
     * Copies the reply into the reusable series lists and pushes them, each with a title, to its
     * chart. Each list is cleared before it is refilled, so a repeated query replaces the data
     * instead of appending to it. The same list instances are handed to the fragments every time.
     */
    void showStatistics(ChengjibaobiaoZiDingyiData.DataBean dataBean) {
        ChengjibaobiaoZiDingyiData.DataBean.HeGeRateBean heGeRate = dataBean.getHeGeRate();
        List<ChengjibaobiaoZiDingyiData.DataBean.ShiYongCountsBean> shiYongCounts2 = dataBean.getShiYongCounts();
        List<ChengjibaobiaoZiDingyiData.DataBean.DaTiCountsBean> daTiCounts2 = dataBean.getDaTiCounts();
        if (heGeRateValues.size() > 0) {
            heGeRateValues.clear();
        }
        heGeRateValues.add(heGeRate.getHeGeRate());
        heGeRateValues.add(heGeRate.getUnHeGeRate());
        if (shiYongCounts.size() > 0) {
            shiYongCounts.clear();
        }
        if (shiYongDeptNames.size() > 0) {
            shiYongDeptNames.clear();
        }
        for (ChengjibaobiaoZiDingyiData.DataBean.ShiYongCountsBean shiYongCountsBean :shiYongCounts2) {
                shiYongCounts.add(shiYongCountsBean.getCount());
                shiYongDeptNames.add(shiYongCountsBean.getDeptName());
        }
        if (daTiCounts.size() > 0) {
            daTiCounts.clear();
        }
        if (daTiDeptNames.size() > 0) {
            daTiDeptNames.clear();
        }
        for (ChengjibaobiaoZiDingyiData.DataBean.DaTiCountsBean DaTiCounts :daTiCounts2) {
                daTiCounts.add(DaTiCounts.getCount());
                daTiDeptNames.add(DaTiCounts.getDeptName());
        }
        // The chart title prefix joins the department and station labels and leaves out any label
        // that reads 全部. Example: department "A" with station 全部 gives "A", so the first title is
        // "A合格率". When both labels read 全部 the prefix is empty.
        String s="";
        String s1="";
        if (tvBumen.getText().toString().trim().equals("全部")) {
             s="";
        } else {
            s=tvBumen.getText().toString().trim();
        }
        if (tvGangwei.getText().toString().trim().equals("全部")) {
            s1=s+"";
        } else {
            s1=s+tvGangwei.getText().toString().trim();
        }

        // The dates in the chart titles come from the reply, not from the text views.
        heGeLvFragment.setData(heGeRateValues);
        heGeLvFragment.setDescription(dataBean.getStartDate(), dataBean.getEndDate(), s1+"合格率");
        shiYongRenShuFragment.setChartData(shiYongCounts,shiYongDeptNames);
        shiYongRenShuFragment.setDescription(dataBean.getStartDate(), dataBean.getEndDate(), s1+"使用人数");
        daTiShuFragment.setData(daTiCounts,daTiDeptNames);
        daTiShuFragment.setDescription(dataBean.getStartDate(), dataBean.getEndDate(), s1+"答题数");
    }

    /**
     * Reads the role, department name and id from the intent. It presets the date range to run
     * from the DateUtils start date through today, then issues the first query.
     */
    private void loadIntentData() {
        roleId = getIntent().getStringExtra("roleId");
        deptName = getIntent().getStringExtra("deptName");
        deptId = getIntent().getIntExtra("deptId", 0);
        tvEndTime.setText(DateUtils.formatDate(System.currentTimeMillis()));
        tvStartTime.setText(DateUtils.formatStartDate("yyyy-MM-dd"));
        // Roles "2" and "5" are locked to their own department: the department row is made
        // unclickable and the query is scoped to deptId. Other roles start with every department
        // and no filter. roleId is expected to be present in the intent.
        if (roleId.equals("2")||roleId.equals("5")) {
            tvBumen.setText(deptName);
            llSelectBumen.setClickable(false);
            tvGangwei.setText("全部");
            llSelectGangwei.setClickable(true);
            queryStatistics(deptId, null);
        }  else {
            tvBumen.setText("全部");
            llSelectBumen.setClickable(true);
            tvGangwei.setText("全部");
            llSelectGangwei.setClickable(true);
            queryStatistics(null, null);
        }
    }

    /**
     * Creates the three chart fragments in tab order (pass rate, user count, answer count) and
     * binds them to the pager and the tab strip.
     */
    private void setupViewPager() {
        String[] titles = new String[]{"合格率", "使用人数", "答题数"};
        tabAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        List fragments = new ArrayList<>();
        heGeLvFragment = new HeGeLvFragment();
        fragments.add(heGeLvFragment);
        shiYongRenShuFragment = new ShiYongRenShuFragment();
        fragments.add(shiYongRenShuFragment);
        daTiShuFragment = new DaTiShuFragment();
        fragments.add(daTiShuFragment);
        tabAdapter.setData(titles, fragments);
        viewPager.setAdapter(tabAdapter);
        // An offscreen limit equal to the page count keeps all three fragments attached, so
        // showStatistics can update the charts on tabs the user is not viewing.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupToolbar() {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        title.setText("自定义查询");
        toolbar.setNavigationOnClickListener(new CustomReportFinishClickListener(this));
    }

    /**
     * startOrEnd is 0 for the start-date field and 1 for the end-date field.
     * CustomReportDatePickerCallback receives it so it can tell the two fields apart.
     */
    private void showDatePicker(int startOrEnd) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.setOnDateSelectedListener(new CustomReportDatePickerCallback(this,startOrEnd));
        datePickerDialog.show();
    }

    /**
     * Fetches the department tree with an empty request body. CustomReportTreeCallback receives
     * the reply along with this activity.
     */
    private void requestDepartments() {
        String url = "http://203.0.113.10:8080/subway/appUser/provideDataToImprovePersonalInformation";
        HttpRequests.postJsonWithToken(url, "",this, AppPrefs.getToken(this),
                new CustomReportTreeCallback(this,this));
    }


    @OnClick({R.id.ll_select_bumen, R.id.ll_select_gangwei, R.id.tv_start_time, R.id.tv_end_time, R.id.ll_select_shijian, R.id.bt_shaixuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_bumen:
                // The picker options are whatever buildDepartmentList last produced. Before the
                // tree arrives the list is empty, so showOptionDialog only shows a toast.
                String[] departments = deptNameList.toArray(new String[deptNameList.size()]);
                showOptionDialog(llSelectBumen, departments);
                break;
            case R.id.ll_select_gangwei:
               // The station picker is refused while no single department is chosen, because
               // station choices depend on a department.
               if(tvBumen.getText().equals("全部")){
                   ToastUtils.show(ChengjiBaobiaoZiDingYiActivity.this, "请选择部门");
                   return;
               }
                String[] stations = gangweiNameList.toArray(new String[gangweiNameList.size()]);
                showOptionDialog(llSelectGangwei, stations);
                break;
            case R.id.tv_start_time:
                showDatePicker(0);
                break;
            case R.id.tv_end_time:
                showDatePicker(1);
                break;
            // Tapping the time row itself does nothing; the start and end text views handle date
            // picking.
            case R.id.ll_select_shijian:
                break;
            // Queries with the current filter fields, which the picker callbacks may have changed
            // since startup. A null selectedStationId queries every station.
            case R.id.bt_shaixuan:
                queryStatistics(deptId, selectedStationId);
                break;
        }
    }

    /**
     * Shows a single-choice wheel over items, or a toast when there is nothing to choose.
     * selectItem is passed to the callback so it knows which row the choice belongs to.
     */
    private void showOptionDialog(LinearLayout selectItem, String[] items) {
        if (items.length == 0) {
            ToastUtils.show(ChengjiBaobiaoZiDingYiActivity.this, "暂无数据");
        } else {
            SingleSelectDialog selectDialog = new SingleSelectDialog(this);
            selectDialog.setDisplayValues(items);
            // Three rows are visible at a time, and scrolling wraps from the last item back to the
            // first.
            selectDialog.setShowCount(3);
            selectDialog.setWrapSelector(true);
            selectDialog.setOnValueSelectedListener(new CustomReportItemSelectCallback(this,selectItem));
            selectDialog.show();
        }

    }

    /**
     * Finds the department with the given id across the three tree levels and rebuilds the station
     * choices for it. Each matching level that has stations gets a 全部 placeholder with a null
     * station id, followed by that level's stations, in the bean list for that level.
     * gangweiNameList receives the same names, so picker index i maps to bean index i. Example: id
     * 7 found at the second level with stations A and B gives sonStationBeans [全部, A, B] and
     * gangweiNameList [全部, A, B].
     */
    final void collectStations(int id) {
        // All four lists are cleared first, so switching departments never mixes old stations with
        // new ones.
        stationBeans.clear();
        sonStationBeans.clear();
        sonTwoStationBeans.clear();
        gangweiNameList.clear();
        List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean> deptStaMode = deptTree.getDeptStaMode();
        if (deptStaMode != null && deptStaMode.size() > 0) {
            for (int i = 0; i < deptStaMode.size(); i++) {
                List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.StationListBean> stationList = deptStaMode.get(i).getStationList();
                // A top-level match ends the search for that branch: its son lists are only
                // examined when the top-level id differs. A matching department with no stations
                // leaves every list empty, so the station picker just shows a toast.
                if (deptStaMode.get(i).getDepartId() == id) {
                    if (stationList != null && stationList.size() > 0) {
                        ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.StationListBean stationListBean = new ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.StationListBean();
                        stationListBean.setStation_name("全部");
                        stationListBean.setStation_id(null);
                        stationBeans.add(stationListBean);
                        stationBeans.addAll(stationList);
                        gangweiNameList.add("全部");
                        for (int j = 0; j < stationList.size(); j++) {
                            gangweiNameList.add(stationList.get(j).getStation_name());
                        }
                    }
                } else {
                    if (deptStaMode.get(i).getSonList() != null && deptStaMode.get(i).getSonList().size() > 0) {
                        for (int k = 0; k < deptStaMode.get(i).getSonList().size(); k++) {
                            if (deptStaMode.get(i).getSonList().get(k).getDepartId() == id) {
                                List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.StationListBean> stationList2 = deptStaMode.get(i).getSonList().get(k).getStationList();
                                if (stationList2 != null && stationList2.size() > 0) {
                                    ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.StationListBean stationListBean = new ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.StationListBean();
                                    stationListBean.setStation_name("全部");
                                    stationListBean.setStation_id(null);
                                    sonStationBeans.add(stationListBean);
                                    sonStationBeans.addAll(stationList2);
                                    gangweiNameList.add("全部");
                                    for (int z = 0; z < stationList2.size(); z++) {
                                        gangweiNameList.add(stationList2.get(z).getStation_name());
                                    }
                                }
                            } else {
                                // The third level is only reached when neither the top-level nor
                                // the second-level department matched.
                                if (deptStaMode.get(i).getSonList().get(k).getSonList() != null && deptStaMode.get(i).getSonList().get(k).getSonList().size() > 0) {
                                    for (int z = 0; z < deptStaMode.get(i).getSonList().get(k).getSonList().size(); z++) {
                                        if (deptStaMode.get(i).getSonList().get(k).getSonList().get(z).getDepartId() == id) {
                                            List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.SonListBeanTwo.StationListBean> stationList3 = deptStaMode.get(i).getSonList().get(k).getSonList().get(z).getStationList();
                                            if (stationList3 != null && stationList3.size() > 0) {
                                                ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.SonListBeanTwo.StationListBean stationListBean = new ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.SonListBeanTwo.StationListBean();
                                                stationListBean.setStation_id(null);
                                                stationListBean.setStation_name("全部");
                                                sonTwoStationBeans.add(stationListBean);
                                                sonTwoStationBeans.addAll(stationList3);
                                                gangweiNameList.add("全部");
                                                for (int x = 0; x < stationList3.size(); x++) {
                                                    gangweiNameList.add(stationList3.get(x).getStation_name());
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Flattens the department tree depth first into deptNameList and stationDataList, placing each
     * parent before its children. Example: top-level T1 with child S1, whose child is S2, followed
     * by top-level T2, gives [全部, T1, S1, S2, T2].
     */
    final void buildDepartmentList() {
        List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean> deptStaMode = deptTree.getDeptStaMode();
        if (stationDataList.size() > 0) {
            stationDataList.clear();
        }
        if (deptNameList.size() > 0) {
            deptNameList.clear();
        }
       // Index 0 is always the 全部 entry, which has departId 0 in stationDataList, so real
       // departments start at index 1.
       deptNameList.add("全部") ;
        StationData parent = new StationData();
        parent.setDepartId(0);
        parent.setDeptName("全部");
        stationDataList.add(parent);
        for (ImproveInfoData.DataBean.TreeBean.DeptStaModeBean deptStaModeBean : deptStaMode) {
            StationData sondept = new StationData();
            sondept.setDepartId(deptStaModeBean.getDepartId());
            sondept.setDeptName(deptStaModeBean.getDeptName());
            stationDataList.add(sondept);
            deptNameList.add(deptStaModeBean.getDeptName());
            // A null son list is treated as empty, so a leaf department adds only itself.
            List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean> sonList = deptStaModeBean.getSonList() != null ? deptStaModeBean.getSonList() : new ArrayList<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean>();
            for (ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean sonlistBean : sonList) {
                StationData sonTwo = new StationData();
                sonTwo.setDepartId(sonlistBean.getDepartId());
                sonTwo.setDeptName(sonlistBean.getDeptName());
                stationDataList.add(sonTwo);
                deptNameList.add(sonlistBean.getDeptName());
                List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.SonListBeanTwo> sonList2 = sonlistBean.getSonList() != null ? sonlistBean.getSonList() : new ArrayList<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.SonListBeanTwo>();
                for (ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.SonListBeanTwo sonListBeanTwo : sonList2) {
                    StationData data = new StationData();
                    data.setDepartId(sonListBeanTwo.getDepartId());
                    data.setDeptName(sonListBeanTwo.getDeptName());
                    stationDataList.add(data);
                    deptNameList.add(sonListBeanTwo.getDeptName());
                }

            }

        }
    }
}
