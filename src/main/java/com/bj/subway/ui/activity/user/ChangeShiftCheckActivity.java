/*
 * Shows one shift-change request and lets the reviewer pass or reject it. getLayoutId supplies the
 * layout. initData fits the status bar, sets up the toolbar and, from the "type" extra, shows or
 * hides the decision bar; it then posts the "id" extra to load the detail. Tapping pass or reject
 * posts the same id with the typed reason and a result code. Both requests carry the stored token
 * and hand their result to callback objects built with this activity.
 */
package com.bj.subway.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;

public class ChangeShiftCheckActivity extends BaseSwipeBackActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_shift_type)
    TextView tvShiftType;
    @BindView(R.id.tv_shift_staff)
    TextView tvShiftStaff;
    @BindView(R.id.tv_shift_time)
    TextView tvShiftTime;
    @BindView(R.id.tv_shift_coverstaff)
    TextView tvShiftCoverStaff;
    @BindView(R.id.tv_shift_reason)
    TextView tvShiftReason;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.tv_unpass)
    TextView tvUnPass;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.ll_refuse_reason)
    LinearLayout llRefuseReason;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.rl)
    RelativeLayout rl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_shift_check;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this,toolbar);
        setupToolbar();
        loadDetail();
    }


    private void loadDetail() {
        // The request is skipped entirely when the "id" extra is missing or empty, which leaves
        // the screen with its layout defaults.
        if (getIntent().getStringExtra("id")!=null&&!"".equals(getIntent().getStringExtra("id"))){
            // JsonUtils turns the one-entry map into the JSON body, which is sent with the token
            // from AppPrefs.
            ArrayMap params = new ArrayMap<>();
            params.put("askForId",getIntent().getStringExtra("id"));
            HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appAskFor/kanTiBanXiangXiXinXi", JsonUtils.toJson(params), this, AppPrefs.getToken(this), new CheckDetailCallback2(this,this));
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Type "1" shows the pass/reject bar and the reason input, and type "2" hides both. Any
        // other value, or a missing extra, leaves their visibility as the layout declares it.
        if ("1".equals(getIntent().getStringExtra("type"))){
            linearBottom.setVisibility(View.VISIBLE);
            llReason.setVisibility(View.VISIBLE);
        }
        if ("2".equals(getIntent().getStringExtra("type"))){
            linearBottom.setVisibility(View.GONE);
            llReason.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.tv_pass, R.id.tv_unpass})
    public void onClick(View view) {
        // Pass maps to result type "3" and reject to "4". The same reason field is sent either
        // way.
        switch (view.getId()) {
            case R.id.tv_pass:
                submitCheckResult("3");
                break;
            case R.id.tv_unpass:
                submitCheckResult("4");
                break;
        }
    }

    private void submitCheckResult(String state) {
        // As in loadDetail, nothing is sent when the id extra is absent or empty, so both buttons
        // do nothing in that case.
        if (getIntent().getStringExtra("id")!=null&&!"".equals(getIntent().getStringExtra("id"))){
            etReason.getText().toString();
            ArrayMap params = new ArrayMap<>();
            params.put("askForId",getIntent().getStringExtra("id"));
            // The reason text is sent as typed, so it is an empty string when the reviewer leaves
            // the field blank.
            params.put("refusedReason",etReason.getText().toString());
            params.put("resultType",state);
            HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appAskFor/TiBanShenHe", JsonUtils.toJson(params), this, AppPrefs.getToken(this), new ChangeShiftCallback(this,this));
        }
    }


}
