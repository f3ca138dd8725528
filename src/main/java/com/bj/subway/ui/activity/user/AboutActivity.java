/*
 * Shows the about screen. After the base class uses activity_about as the layout, initData makes
 * the status bar translucent, fits the toolbar to it, sets up the toolbar and fills the version
 * label with the app's version name.
 */
package com.bj.subway.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.AppUtils;
import com.bj.subway.utils.StatusBarUtils;

public class AboutActivity extends BaseSwipeBackActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar ();
        // The version name is shown after a fixed prefix label.
        tvVersion.setText ("版本" + AppUtils.getVersionName (this));
    }

    private void initToolbar() {
        //toolbar
        setSupportActionBar (toolbar);
        // The built-in action bar title is turned off because the separate title TextView shows
        // the text instead.
        getSupportActionBar ().setDisplayShowTitleEnabled (false);
        toolbar.setNavigationIcon (R.drawable.icon_back_white);
        // The navigation icon and the title must be set after setSupportActionBar, because that
        // call takes over the toolbar.
        title.setText ("关于");
        //点击事件
        toolbar.setNavigationOnClickListener (new AboutCloseListener (this));
    }
}
