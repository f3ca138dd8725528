/*
 * Shows a ranking screen with three podium slots, a scrolling list backed by rankList, and two
 * pickers: one chooses a department, then one chooses a station within it. initData styles the
 * toolbar, posts the ranking request with empty filters, posts the department-tree request and
 * attaches the list adapter. buildDeptList flattens the department tree into the department
 * picker's labels. collectStations fills the station picker's labels for one department id. Both
 * read treeInfo, so it must be assigned before either runs. The station picker shows whatever the
 * last collectStations call left in stationNames.
 */
package com.bj.subway.ui.activity.learn;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.bean.ImproveInfoData;
import com.bj.subway.bean.beannew.ChengjiPaiHangData;
import com.bj.subway.bean.beannew.StationData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.ui.dialog.SingleSelectDialog;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.DateUtils;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

//成绩排行
public class ChengjiPaihangActivity extends BaseSwipeBackActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_paiexun_bumen)
    TextView tvPaiexunBumen;
    @BindView(R.id.iv_arrow_bumen)
    ImageView ivArrowBumen;
    @BindView(R.id.tv_peixun_gangwei)
    TextView tvPaiexunZhanqu;
    @BindView(R.id.iv_arrow_zhanqu)
    ImageView ivArrowZhanqu;
    @BindView(R.id.img_two_head)
    ImageView imgTwoHead;
    @BindView(R.id.tv_two_name)
    TextView tvTwoName;
    @BindView(R.id.tv_two_zhanqu)
    TextView tvTwoZhanqu;
    @BindView(R.id.tv_two_time)
    TextView tvTwoTime;
    @BindView(R.id.tv_two_grade)
    TextView tvTwoGrade;
    @BindView(R.id.img_one_head)
    ImageView imgOneHead;
    @BindView(R.id.tv_one_name)
    TextView tvOneName;
    @BindView(R.id.tv_one_zhanqu)
    TextView tvOneZhanqu;
    @BindView(R.id.tv_one_time)
    TextView tvOneTime;
    @BindView(R.id.tv_one_grade)
    TextView tvOneGrade;
    @BindView(R.id.img_three_head)
    ImageView imgThreeHead;
    @BindView(R.id.tv_three_name)
    TextView tvThreeName;
    @BindView(R.id.tv_three_zhanqu)
    TextView tvThreeZhanqu;
    @BindView(R.id.tv_three_time)
    TextView tvThreeTime;
    @BindView(R.id.tv_three_grade)
    TextView tvThreeGrade;
    @BindView(R.id.ll_paihang)
    LinearLayout llPaihang;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Department tree read by buildDeptList and collectStations; both dereference it directly, so
     * it must be assigned before either is called.
     */
    ImproveInfoData.DataBean.TreeBean treeInfo;
    /**
     * Assigned in initRecycler in the same expression that attaches it to the RecyclerView.
     */
    BaseRecyclerAdapter<ChengjiPaiHangData.DataBean.ListBean> rankAdapter;
    String selectedDeptId = "";
    String selectedStationId = "";


    /**
     * Kept parallel to deptNames: entry i here is the department whose label is deptNames[i], so a
     * picked index maps back to a departId. Index 0 is the all-departments entry with departId 0.
     */
    ArrayList<StationData> deptStations = new ArrayList<>();
    ArrayList<String> deptNames = new ArrayList<>();
    /**
     * Podium source; refreshTopThree reads only indices 0 to 2 and treats missing ones as empty
     * places.
     */
    List<ChengjiPaiHangData.DataBean.ListBean> topRankList = new ArrayList<>();
    /**
     * The adapter is given this list by reference, so it must be changed in place, not reassigned,
     * for the RecyclerView to see new rows.
     */
    List<ChengjiPaiHangData.DataBean.ListBean> rankList = new ArrayList<>();
    /**
     * Station picker labels, rebuilt by collectStations; index 0 is the all-stations label and
     * later indices line up with whichever typed station list was filled.
     */
    List<String> stationNames = new ArrayList<>();

    /**
     * Station lists for a match at the first, second and third tree levels. collectStations fills
     * only the list for the level where the id is found, and each list starts with a placeholder
     * whose station_id is null.
     */
    List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.StationListBean> deptStationList = new ArrayList<>();
    List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.StationListBean> sonStationList = new ArrayList<>();
    List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.SonListBeanTwo.StationListBean> sonTwoStationList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_peixun_chengji_paihang;
    }

    /**
     * The first ranking request sends both filters as empty strings. The adapter is attached after
     * both requests are posted; it only needs the rankList field, which exists from field
     * initialisation.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();
        requestRankList("", "");
        requestDeptTree();
        initRecycler();
    }

    /**
     * Posts an empty body with the saved token and hands the response to
     * PaihangImproveInfoCallback, which is given this activity for both of its arguments.
     */
    private void requestDeptTree() {
        HttpRequests.postJsonWithToken("http://203.0.113.1:8080/subway/appUser/provideDataToImprovePersonalInformation", "", this, AppPrefs.getToken(this),
                new PaihangImproveInfoCallback(this, this));
    }

    /**
     * Flattens the department tree of up to three levels into deptStations and deptNames in
     * pre-order, after the all-departments entry, with each parent directly followed by its
     * descendants. Example: top department A with children B and C, where B has child D, gives
     * names [全部部门, A, B, D, C]. Both lists are cleared first, so repeated calls rebuild them
     * rather than append.
     */
    final void buildDeptList() {
        List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean> deptStaMode = treeInfo.getDeptStaMode();
        if (deptStations.size() > 0) {
            deptStations.clear();
        }
        if (deptNames.size() > 0) {
            deptNames.clear();
        }
        deptNames.add("全部部门");
        StationData deptAll = new StationData();
        deptAll.setDepartId(0);
        deptAll.setDeptName("全部部门");
        deptStations.add(deptAll);
        for (ImproveInfoData.DataBean.TreeBean.DeptStaModeBean deptStaModeBean : deptStaMode) {
            StationData station = new StationData();
            station.setDepartId(deptStaModeBean.getDepartId());
            station.setDeptName(deptStaModeBean.getDeptName());
            deptStations.add(station);
            deptNames.add(deptStaModeBean.getDeptName());
            // A null child list is replaced by an empty one, so a department without children adds
            // only itself.
            List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean> sonListBeanList = deptStaModeBean.getSonList() != null ? deptStaModeBean.getSonList() : new ArrayList<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean>();
            for (ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean sonListBean : sonListBeanList) {
                StationData station1 = new StationData();
                station1.setDepartId(sonListBean.getDepartId());
                station1.setDeptName(sonListBean.getDeptName());
                deptStations.add(station1);
                deptNames.add(sonListBean.getDeptName());
                // The same null handling applies one level down; the walk goes no deeper than this
                // third level.
                List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.SonListBeanTwo> sonListBeanTwos = sonListBean.getSonList() != null ? sonListBean.getSonList() : new ArrayList<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.SonListBeanTwo>();
                for (ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.SonListBeanTwo sonListBeanTwo : sonListBeanTwos) {
                    StationData station2 = new StationData();
                    station2.setDepartId(sonListBeanTwo.getDepartId());
                    station2.setDeptName(sonListBeanTwo.getDeptName());
                    deptStations.add(station2);
                    deptNames.add(sonListBeanTwo.getDeptName());
                }
            }
        }
    }

    /**
     * setSupportActionBar must run before getSupportActionBar, which returns the bar installed
     * here. The built-in title is hidden so only the custom title view shows the heading.
     */
    private void initToolbar() {
        title.setText("成绩排行");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new PaihangFinishClickListener(this));
    }

    /**
     * Both labels share this handler and are told apart by view id.
     */
    @OnClick({R.id.tv_paiexun_bumen, R.id.tv_peixun_gangwei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_paiexun_bumen:
                // deptNames is copied to an array at click time, so the picker shows the latest
                // buildDeptList result.
                showPicker(tvPaiexunBumen, deptNames.toArray(new String[deptNames.size()]));
                break;
            case R.id.tv_peixun_gangwei:
                // The station picker opens only after the department label stops reading the
                // all-departments text; until then a toast asks for a department.
                if (tvPaiexunBumen.getText().equals("全部部门")) {
                    ToastUtils.show(this, "请选择部门");
                } else {
                    // stationNames is shown as it stands, so it may be empty if the chosen
                    // department has no stations in the tree.
                    showPicker(tvPaiexunZhanqu, stationNames.toArray(new String[stationNames.size()]));
                }
                break;
        }
    }

    /**
     * Opens a single-choice dialog over the given labels. The selection callback receives the
     * target TextView, so one method serves both the department and the station picker.
     */
    private void showPicker(final TextView textView, String[] data) {
        SingleSelectDialog valuePickerDialog = new SingleSelectDialog(this);
        valuePickerDialog.setDisplayValues(data);
        valuePickerDialog.setShowCount(3);
        valuePickerDialog.setWrapSelector(true);
        valuePickerDialog.setOnValueSelectedListener(new PaihangItemSelectCallback(this, textView));
        valuePickerDialog.show();
    }

    /**
     * Serialises the two filters as a JSON object with keys deptId and stationId and posts it with
     * the saved token; PaihangRankCallback handles the response. Both arguments are sent exactly
     * as given, empty strings included.
     */
    void requestRankList(String departId, String stationId) {
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("deptId", departId);
        arrayMap.put("stationId", stationId);
        String json = JsonUtils.toJson(arrayMap);
        HttpRequests.postJsonWithToken("http://203.0.113.1:8080/subway/KaoShi/chengjiPaiHang", json, this, AppPrefs.getToken(this),
                new PaihangRankCallback(this, this));
    }


    private void initRecycler() {
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(rankAdapter = new PaihangRankAdapter(this, this, R.layout.item_peixun_chengji_paihang, rankList));
    }

    /**
     * Fills the three podium slots from topRankList. Any slot whose index is missing gets the
     * default head image, the 待定 label and blank fields. The three checks run in order, and each
     * later check decides its own slot again. So the final state of slot n depends only on whether
     * the list has at least n entries: with 2 entries, slots one and two are filled and slot three
     * is reset.
     */
    final void refreshTopThree() {
        if (topRankList.size() >= 1) {
            ImageLoader.getInstance().loadImage(this, imgOneHead, topRankList.get(0).getUrl(), R.drawable.icon_default_head, R.drawable.icon_default_head);
            tvOneName.setText(topRankList.get(0).getUserName());
            tvOneZhanqu.setText(topRankList.get(0).getDeptName());
            // getYongShi must be a decimal integer string, or Integer.parseInt throws. The parsed
            // value is multiplied by 1000 before formatting, e.g. "75" becomes 75000 for
            // DateUtils.formatDuration.
            tvOneTime.setText("用时：" + DateUtils.formatDuration(Integer.parseInt(topRankList.get(0).getYongShi()) * 1000));
            tvOneGrade.setText(topRankList.get(0).getChengJi() + "分");
        } else {
            ImageLoader.getInstance().loadImage(this, imgOneHead, R.drawable.icon_default_head, R.drawable.icon_default_head, R.drawable.icon_default_head);
            tvOneName.setText("待定");
            tvOneZhanqu.setText("");
            tvOneTime.setText("");
            tvOneGrade.setText("");

            ImageLoader.getInstance().loadImage(this, imgTwoHead, R.drawable.icon_default_head, R.drawable.icon_default_head, R.drawable.icon_default_head);
            tvTwoName.setText("待定");
            tvTwoZhanqu.setText("");
            tvTwoTime.setText("");
            tvTwoGrade.setText("");

            ImageLoader.getInstance().loadImage(this, imgThreeHead, R.drawable.icon_default_head, R.drawable.icon_default_head, R.drawable.icon_default_head);
            tvThreeName.setText("待定");
            tvThreeZhanqu.setText("");
            tvThreeTime.setText("");
            tvThreeGrade.setText("");
        }

        if (topRankList.size() >= 2) {
            ImageLoader.getInstance().loadImage(this, imgTwoHead, topRankList.get(1).getUrl(), R.drawable.icon_default_head, R.drawable.icon_default_head);
            tvTwoName.setText(topRankList.get(1).getUserName());
            tvTwoZhanqu.setText(topRankList.get(1).getDeptName());
            tvTwoTime.setText("用时：" + DateUtils.formatDuration(Integer.parseInt(topRankList.get(1).getYongShi()) * 1000));
            tvTwoGrade.setText(topRankList.get(1).getChengJi() + "分");
        } else {
            ImageLoader.getInstance().loadImage(this, imgTwoHead, R.drawable.icon_default_head, R.drawable.icon_default_head, R.drawable.icon_default_head);
            tvTwoName.setText("待定");
            tvTwoZhanqu.setText("");
            tvTwoTime.setText("");
            tvTwoGrade.setText("");

            ImageLoader.getInstance().loadImage(this, imgThreeHead, R.drawable.icon_default_head, R.drawable.icon_default_head, R.drawable.icon_default_head);
            tvThreeName.setText("待定");
            tvThreeZhanqu.setText("");
            tvThreeTime.setText("");
            tvThreeGrade.setText("");
        }

        if (topRankList.size() >= 3) {
            ImageLoader.getInstance().loadImage(this, imgThreeHead, topRankList.get(2).getUrl(), R.drawable.icon_default_head, R.drawable.icon_default_head);
            tvThreeName.setText(topRankList.get(2).getUserName());
            tvThreeZhanqu.setText(topRankList.get(2).getDeptName());
            tvThreeTime.setText("用时：" + DateUtils.formatDuration(Integer.parseInt(topRankList.get(2).getYongShi()) * 1000));
            tvThreeGrade.setText(topRankList.get(2).getChengJi() + "分");
        } else {
            ImageLoader.getInstance().loadImage(this, imgThreeHead, R.drawable.icon_default_head, R.drawable.icon_default_head, R.drawable.icon_default_head);
            tvThreeName.setText("待定");
            tvThreeZhanqu.setText("");
            tvThreeTime.setText("");
            tvThreeGrade.setText("");
        }
    }

    /**
     * Searches the tree for the department with id departIdI and fills stationNames with the
     * all-stations label and that department's station names, plus the typed list for the level
     * where it sits. A child is examined only when its parent does not match. Example: id 7 found
     * at the second level with stations S1 and S2 gives stationNames [全部岗位, S1, S2] and
     * sonStationList [placeholder, S1, S2]. An id found nowhere, or a department with no stations,
     * leaves every list empty.
     */
    void collectStations(int departIdI) {
        // All four lists are cleared up front, so a search that finds nothing never leaves the
        // previous department's stations in the picker.
        deptStationList.clear();
        sonStationList.clear();
        sonTwoStationList.clear();
        stationNames.clear();
        List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean> deptStaModeBeans = treeInfo.getDeptStaMode();
        if (deptStaModeBeans != null && deptStaModeBeans.size() > 0) {
            for (int i = 0; i < deptStaModeBeans.size(); i++) {
                List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.StationListBean> stationListBeans1 = deptStaModeBeans.get(i).getStationList();
                if (deptStaModeBeans.get(i).getDepartId() == departIdI) {
                    // The placeholder is added only when real stations exist, keeping index i of
                    // stationNames aligned with index i of the typed list.
                    if (stationListBeans1 != null && stationListBeans1.size() > 0) {
                        ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.StationListBean allStation = new ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.StationListBean();
                        allStation.setStation_name("全部岗位");
                        allStation.setStation_id(null);
                        deptStationList.add(allStation);
                        deptStationList.addAll(stationListBeans1);
                        stationNames.add("全部岗位");
                        for (int j = 0; j < stationListBeans1.size(); j++) {
                            stationNames.add(stationListBeans1.get(j).getStation_name());
                        }
                    }
                } else if (deptStaModeBeans.get(i).getSonList() != null && deptStaModeBeans.get(i).getSonList().size() > 0) {
                    for (int j = 0; j < deptStaModeBeans.get(i).getSonList().size(); j++) {
                        if (deptStaModeBeans.get(i).getSonList().get(j).getDepartId() == departIdI) {
                            List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.StationListBean> stationListBeans2 = deptStaModeBeans.get(i).getSonList().get(j).getStationList();
                            if (stationListBeans2 != null && stationListBeans2.size() > 0) {
                                ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.StationListBean allStation = new ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.StationListBean();
                                allStation.setStation_name("全部岗位");
                                allStation.setStation_id(null);
                                sonStationList.add(allStation);
                                sonStationList.addAll(stationListBeans2);
                                stationNames.add("全部岗位");
                                for (int k = 0; k < stationListBeans2.size(); k++) {
                                    stationNames.add(stationListBeans2.get(k).getStation_name());
                                }
                            }
                        } else if (deptStaModeBeans.get(i).getSonList().get(j).getSonList() != null &&
                                deptStaModeBeans.get(i).getSonList().get(j).getSonList().size() > 0) {
                            for (int k = 0; k < deptStaModeBeans.get(i).getSonList().get(j).getSonList().size(); k++) {
                                if (deptStaModeBeans.get(i).getSonList().get(j).getSonList().get(k).getDepartId() == departIdI) {
                                    List<ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.SonListBeanTwo.StationListBean> stationListBeans3 = deptStaModeBeans.get(i).getSonList().get(j).getSonList().get(k).getStationList();
                                    if (stationListBeans3 != null && stationListBeans3.size() > 0) {
                                        ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.SonListBeanTwo.StationListBean allStation = new ImproveInfoData.DataBean.TreeBean.DeptStaModeBean.SonListBean.SonListBeanTwo.StationListBean();
                                        allStation.setStation_id(null);
                                        allStation.setStation_name("全部岗位");
                                        sonTwoStationList.add(allStation);
                                        sonTwoStationList.addAll(stationListBeans3);
                                        stationNames.add("全部岗位");
                                        for (int t = 0; t < stationListBeans3.size(); t++) {
                                            stationNames.add(stationListBeans3.get(t).getStation_name());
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
