/*
 * Lists review requests the user started, split across three tabs by review status: pending,
 * approved and rejected. Each tab is a MyCheckFragment built with status code 1, 3 or 4, and each
 * fragment reports its count back through onApply, which writes it into that tab's title. A grid
 * of check types, loaded once from the server into checkTypes, backs a filter panel; the title-bar
 * right text and translateView get click listeners that are handed this activity. Requests use the
 * activity as their tag and are cancelled in onDestroy.
 */
package com.bj.subway.ui.activity.user;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.bean.SelectCheckTypeData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.adapter.FragmentTabAdapter;
import com.bj.subway.ui.adapter.common.SingleTypeAdapter;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.ui.fragment.other.MyCheckFragment;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.StatusBarUtils;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class MyCheckActivity extends BaseSwipeBackActivity implements MyCheckFragment.ApplyCallback {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.translate_view)
    View translateView;
    @BindView(R.id.linear_select)
    LinearLayout linearSelect;
    @BindView(R.id.gv)
    GridView gv;
    /**
     * Check types for the filter grid; this same list instance is given to gridAdapter when it is
     * built.
     */
    List<SelectCheckTypeData.DataBean.ListBean> checkTypes = new ArrayList<>();
    /**
     * Index of the current tab; starts at 0, the pending tab.
     */
    int selectedTab = 0;
    SingleTypeAdapter<SelectCheckTypeData.DataBean.ListBean> gridAdapter;
    /**
     * One flag array per tab; none is allocated here, so each stays null until assigned.
     */
    boolean[] pendingChecked, approvedChecked, rejectedChecked;
    /**
     * The three listeners below are null until set through their setters, so callers must check
     * before use.
     */
    public PendingListener pendingListener;
    public ApprovedListener approvedListener;
    public RejectedListener rejectedListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_check;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);

        initToolbar();

        // Title order must match the fragment order below and the tab indices used in onApply.
        String[] tabTitles = {"待审核", "审核通过","审核未通过"};

        FragmentTabAdapter inerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        List fragmentList = new ArrayList<>();
        // Status codes 1, 3 and 4 map to tabs 0, 1 and 2, the same mapping onApply uses.
        fragmentList.add(MyCheckFragment.newInstance(1));
        fragmentList.add(MyCheckFragment.newInstance(3));
        fragmentList.add(MyCheckFragment.newInstance(4));


        inerAdapter.setData(tabTitles, fragmentList);
        viewPager.setAdapter(inerAdapter);
        // With three fragments the limit is 2, so every tab's fragment stays alive whichever page
        // is shown, and each can report its count.
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);

        // Tabs are created from the pager's adapter, so this call must follow setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        gridAdapter = new MyCheckTypeAdapter(this, this, checkTypes, R.layout.item_select_check);
        gv.setAdapter(gridAdapter);

        gv.setOnItemClickListener(new MyCheckTypeItemClickListener(this));

        translateView.setOnClickListener(new MyCheckToggleListener(this));

        viewPager.setOnPageChangeListener(new MyCheckPageChangeListener(this));

        // Runs last, once the grid and its adapter already exist.
        loadCheckTypes();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only because setSupportActionBar ran on the line above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        title.setText("我发起的（审核）");
        toolbar.setNavigationOnClickListener(new MyCheckCloseListener(this));

        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("筛选");
        tvTitleRight.setOnClickListener(new SelectPanelClickListener(this));
    }

    @Override
    public void onApply(String num, int status) {
        // Any status other than 1, 3 or 4 is ignored. For example, onApply("5", 3) sets tab 1 to
        // "审核通过(5)".
        switch (status) {
            case 1:
                tabLayout.getTabAt(0).setText("待审核(" + num + ")");
                break;
            case 3:
                tabLayout.getTabAt(1).setText("审核通过(" + num + ")");
                break;
            case 4:
                tabLayout.getTabAt(2).setText("审核未通过(" + num + ")");
                break;
        }
    }

    private void loadCheckTypes() {
        String url = "http://203.0.113.10:8080/subway/appAskFor/getAllAskForType";
        String params = "";
        // Sends an empty body with the stored token; this activity is the request tag, which lets
        // onDestroy cancel the request.
        HttpRequests.postJsonWithToken(url, params, this, AppPrefs.getToken(this), new CheckTypeCallback(this, this));
    }

    /**
     * The three listener interfaces share one signature, a sum and a type, and differ only by
     * which tab they serve.
     */
    public interface PendingListener {
        void onResult(int sum, String type);
    }

    public interface ApprovedListener {
        void onResult(int sum, String type);
    }

    public interface RejectedListener {
        void onResult(int sum, String type);
    }

    public void setPendingListener(PendingListener pendingListener) {
        this.pendingListener = pendingListener;
    }

    public void setApprovedListener(ApprovedListener approvedListener) {
        this.approvedListener = approvedListener;
    }

    public void setRejectedListener(RejectedListener rejectedListener) {
        this.rejectedListener = rejectedListener;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels every OkGo request tagged with this activity, so no response callback runs after
        // the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
