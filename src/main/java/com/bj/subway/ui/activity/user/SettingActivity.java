package com.bj.subway.ui.activity.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.activity.login.ForgetPassActivity;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.FileCacheUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;
import com.lzy.okgo.OkGo;

public class SettingActivity extends BaseSwipeBackActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cache)
    TextView tvCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbar();
        tvCache.setText(FileCacheUtils.getGlideCacheSize());
    }

    /**
     * 初始化标题栏
     */
    private void initToolbar() {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        title.setText("设置");
        toolbar.setNavigationOnClickListener(new SettingFinishListener(SettingActivity.this));
    }

    @OnClick({R.id.tv_login_out, R.id.tv_change_password, R.id.linear_clear_cache})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_login_out:
                logout();
                break;
            case R.id.tv_change_password:
                intent = new Intent(this, ForgetPassActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.linear_clear_cache:
                final ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("正在清除...");
                progressDialog.show();
                if (!FileCacheUtils.clearGlideCache()) {
                    ToastUtils.show(this,"清理失败");
                } else {
                    tvCache.setText("0.00KB");
                }
                progressDialog.dismiss();
                break;
        }
    }

    private void logout() {
        HttpRequests.postWithToken("http://203.0.113.10:8080/subway/appUser/logout", new ArrayMap<String, String>(),this, AppPrefs.getToken(this), new SettingLogoutCallback(this, this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}
