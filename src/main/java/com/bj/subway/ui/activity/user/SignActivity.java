package com.bj.subway.ui.activity.user;

import android.os.Bundle;

import com.bj.subway.R;
import com.bj.subway.ui.base.BaseActivity;
import com.bj.subway.utils.StatusBarUtils;

public class SignActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
    }
}
