/*
 * Sets up a screen that only has a toolbar. initData makes the status bar translucent, fits the
 * toolbar under it, and sets a fixed title and a back arrow that finishes the activity. It also
 * shows the right-hand toolbar text with a fixed label. Nothing here attaches a click to that text
 * or loads data.
 */
package com.bj.subway.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.StatusBarUtils;

public class ChangeShiftPersonActivity extends BaseSwipeBackActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_shift_person;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this,toolbar);
        setupToolbar();
    }



    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // The activity's own title view shows the text, so the action bar's built-in title is
        // turned off to avoid two titles.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("调班人员");
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("提交");
    }
}
