/*
 * Hosts the uniform customization screen: a translucent status bar, a toolbar whose back button
 * finishes through ClothesActivityFinishListener, and three tabs backed by fragments. initData
 * adjusts the status bar and toolbar first and then builds the pager. The tab titles and the
 * fragment list go to FragmentTabAdapter in the same order, so entry i of one pairs with entry i
 * of the other.
 */
package com.bj.subway.ui.activity.user.clothes;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.ui.adapter.FragmentTabAdapter;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.ui.fragment.clothes.ClothesHistoryFragment;
import com.bj.subway.ui.fragment.clothes.ClothesSelectFragment;
import com.bj.subway.ui.fragment.clothes.UserInfoFragment;
import com.bj.subway.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

//定制管理Activity
public class ClothesActivity extends BaseSwipeBackActivity {

    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clothes;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        StatusBarUtils.setTranslucent(this);
        // Runs after setTranslucent so the toolbar is adjusted for the translucent status bar that
        // call has just set up.
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();
        initViewPager();
    }

    private void initViewPager() {
        // The titles and fragments must keep the same length and order. Adding a tab means adding
        // to both.
        String[] mTitles = {"限额配置", "历史记录", "个人中心"};
        FragmentTabAdapter mAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new ClothesSelectFragment());
        mFragments.add(new ClothesHistoryFragment());
        mFragments.add(new UserInfoFragment());

        mAdapter.setData(mTitles, mFragments);
        viewPager.setAdapter(mAdapter);
        // ViewPager treats a limit below 1 as 1, so the neighbouring page is still created and
        // kept.
        viewPager.setOffscreenPageLimit(0);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to come
        // after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // The default action bar title is hidden, so the only visible title is the title TextView
        // set below.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        title.setText("工服定制");
        toolbar.setNavigationOnClickListener(new ClothesActivityFinishListener(this) );
    }

}
