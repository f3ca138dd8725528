/*
 * Shows a three-page onboarding pager and, when the user taps skip or begin, opens login or the
 * screen that matches their stored check status, then closes itself. initData wires up the adapter
 * and the page listener. onPageSelected keeps the dot indicator and the begin button in step with
 * the page. onClick does the routing. The count 3 appears in the adapter, in the indicator setup
 * and in the last-page test at position 2, so all three must change together.
 */
package com.bj.subway.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.ui.activity.join.ApplyJoinActivity;
import com.bj.subway.ui.activity.join.ApplyStatusActivity;
import com.bj.subway.ui.activity.login.LoginActivity;
import com.bj.subway.ui.base.BaseActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.ViewUtils;
import com.bj.subway.widget.CustomIndicatorView;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.vp_guide)
    ViewPager viewPager;
    @BindView(R.id.civ_guide)
    CustomIndicatorView civGuide;
    @BindView(R.id.tv_guide_skip)
    TextView tvGuideSkip;
    @BindView(R.id.tv_guide_begin)
    TextView tvGuideBegin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, GuideActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The flag is stored as soon as the screen opens, before any page has been seen, so
        // leaving part-way still leaves it set.
        AppPrefs.setGuideShown(GuideActivity.this, true);
        GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(GuideActivity.this);
        viewPager.setAdapter(guidePagerAdapter);
        viewPager.addOnPageChangeListener(this);
        guidePagerAdapter.notifyDataSetChanged();

        // Three dots to match getCount. Dot 0 is selected because the pager starts on its first
        // page.
        civGuide.setIndicatorNum(3);
        civGuide.setIndicatorSelected(0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        civGuide.setIndicatorSelected(position);
        // Index 2 is the last page, where the dots give way to the begin button; moving back to
        // page 0 or 1 brings them back.
        if (position == 2) {
            ViewUtils.hide(civGuide);
            ViewUtils.show(tvGuideBegin);
        } else {
            ViewUtils.show(civGuide);
            ViewUtils.hide(tvGuideBegin);
        }
    }

    /**
     * Keeps each inflated page in pageViews by position, so each page is inflated at most once.
     * destroyItem only detaches a page and instantiateItem reattaches the same view.
     */
    private class GuidePagerAdapter extends PagerAdapter {

        private Context context;
        private SparseArray<View> pageViews;

        public GuidePagerAdapter(Context context) {
            this.context = context;
            pageViews = new SparseArray<>(3);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = pageViews.get(position);
            if (view == null) {
                view = createPageView(position);
                pageViews.put(position, view);
            }
            container.addView(view);
            return view;
        }

        private View createPageView(int position) {
            // A position outside 0–2 falls through the switch and yields null; getCount keeps the
            // pager inside that range.
            View view = null;
            switch (position) {
                case 0:
                    view = View.inflate(context, R.layout.guide_new_one, null);
                    break;
                case 1:
                    view = View.inflate(context, R.layout.guide_new_two, null);
                    break;
                case 2:
                    view = View.inflate(context, R.layout.guide_new_three, null);
                    break;
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as its key, so an identity check
            // matches a page to its key.
            return arg0 == arg1;
        }
    }

    @OnClick({R.id.tv_guide_begin, R.id.tv_guide_skip})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_guide_begin:
            case R.id.tv_guide_skip:
                // Both buttons take this path. For example, a logged-in user with status 3 gets
                // ApplyStatusActivity with extra status=3, and status 2 goes straight to
                // MainActivity.
                if (AppPrefs.isLoggedIn(this)) {
                    int checkStatus = AppPrefs.getCheckStatus(this);
                    Intent intent = new Intent();
                    // 根据审核状态跳转
                    switch (checkStatus) {
                        case 0:
                            intent.setClass(GuideActivity.this, ApplyJoinActivity.class);
                            break;
                        case 1:
                            intent.setClass(GuideActivity.this, ApplyStatusActivity.class);
                            intent.putExtra("status", 1);
                            break;
                        case 2:
                            intent.setClass(GuideActivity.this, MainActivity.class);
                            break;
                        case 3:
                            intent.setClass(GuideActivity.this, ApplyStatusActivity.class);
                            intent.putExtra("status", 3);
                            break;
                    }
                    startActivity(intent);
                } else {
                    startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                }
                // The guide is finished in every case, so pressing back on the next screen does
                // not return to it.
                finish();
                break;
        }
    }
}
