/*
 * Shows the activity_app_update layout through BaseActivity. initData is empty, so the screen
 * loads no data and wires no views.
 */
package com.bj.subway.ui.activity.web;

import android.os.Bundle;

import com.bj.subway.R;
import com.bj.subway.ui.base.BaseActivity;

public class AppUpdateActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_update;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
