package com.bj.subway.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.bean.CheckDetailData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.ui.dialog.DialogHelper;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.lzy.okgo.OkGo;

import java.util.Map;

/**
 * 拒绝理由填写界面
 */
public class UnpassReasonActivity extends BaseSwipeBackActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.et_suggest)
    EditText etSuggest;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unpass_reason;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initTitleBar();

        etSuggest.addTextChangedListener(new UnpassTextWatcher(this));
    }

    private void initTitleBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("拒绝理由");
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new UnpassBackClickListener(UnpassReasonActivity.this));
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("发送");
        tvTitleRight.setOnClickListener(new UnpassSubmitClickListener(UnpassReasonActivity.this));
    }

    //提交拒绝理由
    void submitCheck(CheckDetailData.DataBean data) {
        Map<String, String> map = new ArrayMap<>();
        map.put("oldResultType", data.getResultType() + "");
        map.put("resultType", "4");
        map.put("checkNote", etSuggest.getText().toString().trim());
        map.put("askForId", getIntent().getIntExtra("askforId", 0) + "");
        map.put("applyUserId", getIntent().getStringExtra("applyUserId"));
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appAskFor/doCheck", JsonUtils.toJson(map), UnpassReasonActivity.this, AppPrefs.getToken(UnpassReasonActivity.this), new UnpassSubmitCallback(UnpassReasonActivity.this, UnpassReasonActivity.this));
    }

    void showReasonDialog(String msg) {
        new DialogHelper.MessageDialogBuilder(this).setMessageGravity(Gravity.CENTER).setMessage(msg)
                .setPositiveButton("知道了", new DismissDialogClickListener(UnpassReasonActivity.this))
                .create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}
