/*
 * Hosts a statistics screen: a three-tab pager of day, month and personal fragments under a
 * toolbar with a search action. For two role ids passed in the intent, it also shows a department
 * selector, starts loading department data, and hides the selector on the personal tab. Tapping
 * the selector opens SelectApartActivity with the department tree. The id picked there reaches the
 * day and month fragments through onActivityResult. The selector will not open while deptTree is
 * still null.
 */
package com.bj.subway.ui.activity.clock;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.bean.ImproveInfoData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.activity.MainActivity;
import com.bj.subway.ui.activity.join.SelectApartActivity;
import com.bj.subway.ui.adapter.FragmentTabAdapter;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.ui.fragment.other.DayCountFragment;
import com.bj.subway.ui.fragment.other.MonthCountFragment;
import com.bj.subway.ui.fragment.other.MyCountFragment;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CountActivity extends BaseSwipeBackActivity {


    @BindView(R.id.tv_select_bumen)
    TextView tvSelectBumen;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Department tree for the selector. It is read only in onClick, where null means the data has
     * not arrived yet and the picker is not opened.
     */
    ImproveInfoData.DataBean.TreeBean deptTree;

    private FragmentTabAdapter pagerAdapter;
    /**
     * Kept as fields, unlike the personal fragment, because onActivityResult later hands both of
     * them the chosen department id.
     */
    private MonthCountFragment monthFragment;
    private DayCountFragment dayFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_count;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this,toolbar);
        setupToolbar();
        String roleId = getIntent().getStringExtra("roleId");
        tvSelectBumen.setVisibility(View.VISIBLE);
        // Only role ids "3" and "179" get the department selector and the department request.
        // Calling equals on the constant also copes with a missing roleId, which falls to the else
        // branch and hides the selector.
        if(("3".equals(roleId)||"179".equals(roleId ))){
            loadDepartmentData();
            tvSelectBumen.setVisibility(View.VISIBLE);
            tvSelectBumen.setText(getIntent().getStringExtra("deptName"));
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Pages 0 and 1 are the day and month tabs, which take a department id, so the
                    // selector shows on them. Page 2, the personal tab, hides it. For example,
                    // swiping from page 1 to page 2 calls this with 2 and sets GONE.
                    if (position < 2) {
                        tvSelectBumen.setVisibility(View.VISIBLE);
                    } else {
                        tvSelectBumen.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }else{
            tvSelectBumen.setVisibility(View.GONE);
        }
        String[] titles = {"日统计","月统计","我的"};
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        List fragmentList = new ArrayList<>();
        dayFragment = new DayCountFragment();
        fragmentList.add(dayFragment);
        monthFragment = new MonthCountFragment();
        fragmentList.add(monthFragment);
        MyCountFragment myFragment = new MyCountFragment();
        myFragment.refresh();
        fragmentList.add(myFragment);
        pagerAdapter.setData(titles,fragmentList);
        viewPager.setAdapter(pagerAdapter);
        // With three fragments the limit is 3 - 1 = 2, so every page stays alive alongside the
        // current one.
        viewPager.setOffscreenPageLimit(fragmentList.size()-1);
        // Opens on page 2, the personal tab.
        viewPager.setCurrentItem(2);
        // Called after setAdapter so the tabs are built from the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        title.setText("考勤统计");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitleRight.setText("搜索");
        // Taps on the right-hand title are handled by CountSearchListener, which is given this
        // activity.
        tvTitleRight.setOnClickListener(new CountSearchListener(this));
    }

    @OnClick({R.id.tv_select_bumen, R.id.tv_clock})
    public void onClick(View v) {
        // A single intent is filled differently in each case. For tv_clock it opens MainActivity
        // with position 1.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_select_bumen:
                if (deptTree == null) {
                    ToastUtils.show(CountActivity.this, "部门数据未加载");
                    return;
                }
                intent.setClass(this, SelectApartActivity.class);
                intent.putExtra("trees", (Serializable) deptTree.getDeptStaMode());
                // The picker is started for a result; its reply is handled in onActivityResult.
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_clock:
                intent.setClass(this, MainActivity.class);
                intent.putExtra("position", 1);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply is used, so a cancelled picker leaves the label and the fragments
        // unchanged. The name extra is optional and only updates the label. The id is passed to
        // both the day and month fragments in every accepted reply.
        if (resultCode == RESULT_OK) {
            if (data.hasExtra("name")) {
                tvSelectBumen.setText(data.getStringExtra("name"));
            }
            String deptId = data.getStringExtra("id");
            dayFragment.setDeptId(deptId);
            monthFragment.setDeptId(deptId);
        }
    }

    /**
     * 加载部门数据
     */
    private void loadDepartmentData() {
        String url = "http://203.0.113.10:8080/subway/appUser/provideDataToImprovePersonalInformation";
        String json = "";
        // Posts with the saved token. The response goes to CountImproveInfoCallback, which
        // receives this activity.
        HttpRequests.postJsonWithToken(url, json, this, AppPrefs.getToken(this), new CountImproveInfoCallback(this, this));

    }

}
