/*
 * Confirmation screen shown after a code is scanned. Confirming posts the scanned uid to the
 * server with the stored login token, and cancelling opens MainActivity. The uid arrives as the
 * "uid" extra set by ScanCheckCallback. ScanerResultCallback reports the outcome and closes this
 * screen when the server accepts.
 */
package com.bj.subway.ui.activity;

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
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;

public class ScanerResultActivity extends BaseSwipeBackActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scaner_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The status bar is made translucent before the toolbar is padded to sit below it, and
        // only then is the toolbar configured.
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran just above.
        // The built-in title is turned off because the custom title view carries the text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("扫描二维码登录");
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new ScanerResultBackListener(this));
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel starts MainActivity but does not finish this screen, so it stays on the
                // back stack.
                startActivity(new Intent(ScanerResultActivity.this, MainActivity.class));
                break;
            case R.id.tv_sure:
                submitScanResult();
                break;
            default:
                break;
        }
    }

    private void submitScanResult() {
        ArrayMap<String, Object> maps = new ArrayMap<String, Object>();
        // If the extra is missing, null is sent under "content".
        maps.put("content", getIntent().getStringExtra("uid"));// 扫码成功得到的信息
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appZxingImage/AppAllow", JsonUtils.toJson(maps), this,
                AppPrefs.getToken(ScanerResultActivity.this), new ScanerResultCallback(this, this));
    }

}
