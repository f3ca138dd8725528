/*
 * Shows one user's application detail and lets the reviewer pass it or go on to reject it.
 * initData reads the "id" and "askforId" extras into applyUserId and askForId. onResume posts both
 * to load the detail each time the screen becomes visible, so the page reloads after returning
 * from the reject screen. Passing posts the ids and the detail's current result type with result
 * "3", while rejecting opens UnpassReasonActivity with the same values. The error rows show
 * dialogs built from fields of detail. onDestroy cancels the OkGo requests tagged with this
 * activity.
 */
package com.bj.subway.ui.activity.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.bean.CheckDetailData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.ui.dialog.DialogHelper;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.widget.CircleImageView;
import com.lzy.okgo.OkGo;

public class CheckApplyActivity extends BaseSwipeBackActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_job_id)
    TextView tvJobId;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_apartment)
    TextView tvApartment;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    @BindView(R.id.linear_formal)
    LinearLayout linearFormal;
    @BindView(R.id.tv_formal_type)
    TextView tvFormalType;
    @BindView(R.id.linear_practice)
    LinearLayout linearPractice;
    @BindView(R.id.tv_practice_sort)
    TextView tvPracticeSort;
    @BindView(R.id.linear_reason)
    LinearLayout linearReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.img_dui_one)
    ImageView imgduiOne;
    @BindView(R.id.linear_card_error_one)
    LinearLayout linearErrorOne;
    @BindView(R.id.img_dui_two)
    ImageView imgduiTwo;
    @BindView(R.id.linear_card_error_two)
    LinearLayout linearErrorTwo;
    @BindView(R.id.img_dui_three)
    ImageView imgduiThree;
    @BindView(R.id.linear_card_error_three)
    LinearLayout linearErrorThree;
    @BindView(R.id.img_dui)
    ImageView imgdui;
    @BindView(R.id.linear_card_error)
    LinearLayout linearError;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.tv_unpasss)
    TextView tvUnpasss;

    /**
     * This holds the detail of the application. The pass and error-row handlers read it, so they
     * rely on it being set before they run.
     */
    CheckDetailData.DataBean detail;
    private String applyUserId;
    /**
     * The request id comes from the int extra "askforId". It is 0 when the extra is absent, and
     * that 0 is still sent as "0".
     */
    private int askForId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_apply;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this,toolbar);
        setupToolbar();

        readIntentExtras();
    }

    private void readIntentExtras() {
        applyUserId= getIntent().getStringExtra("id");
        askForId =getIntent().getIntExtra("askforId",0);
    }

    /**
     * Loading here rather than in initData repeats the request on every resume, for example when
     * coming back from UnpassReasonActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadApplyDetail();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        title.setText("加入企业申请");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.linear_card_error_one, R.id.tv_pass, R.id.linear_card_error, R.id.linear_card_error_two, R.id.tv_unpasss, R.id.linear_card_error_three})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pass:
                submitPass();
                break;
            case R.id.tv_unpasss:
                // The rejection is not posted here. Instead, the detail, applicant id and request
                // id are forwarded as extras to UnpassReasonActivity under the keys data,
                // applyUserId and askforId.
                Intent intent = new Intent(this, UnpassReasonActivity.class);
                intent.putExtra("data",detail);
                intent.putExtra("applyUserId",applyUserId);
                intent.putExtra("askforId",askForId);
                startActivity(intent);
                break;
            case R.id.linear_card_error_one:
                // When getCardNo equals getRcardNo, the message gets a fixed heading line in front
                // of it; otherwise the raw value is shown alone. The next two rows use the same
                // test with different fields.
                if (detail.getCardNo().equals(detail.getRcardNo())) {
                    showMessage("后台录入信息为\n" + detail.getRno());
                } else
                    showMessage(detail.getRno());
                break;
            case R.id.linear_card_error_two:
                if (detail.getCardNo().equals(detail.getRcardNo())) {
                    showMessage("后台录入信息为\n" + detail.getRdeptName());
                } else
                    showMessage(detail.getRdeptName());
                break;
            case R.id.linear_card_error_three:
                if (detail.getCardNo().equals(detail.getRcardNo())) {
                    showMessage("后台录入信息为\n" + detail.getRstationName());
                } else
                    showMessage(detail.getRstationName());
                break;
            // This row always shows one fixed message, whatever detail holds.
            case R.id.linear_card_error:
                showMessage("此用户信息不存在");
                break;
        }
    }

    /**
     * Builds a centered message dialog whose only button dismisses it, and shows it at once.
     */
    void showMessage(String message) {
        new DialogHelper.MessageDialogBuilder(this)
                .setMessageGravity(Gravity.CENTER)
                .setMessage(message)
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }


    private void loadApplyDetail() {
        ArrayMap params = new ArrayMap();
        params.put("applyUserId",applyUserId);
        // Concatenation turns the int into a string, for example 42 becomes "42", so the JSON
        // carries both ids as text.
        params.put("askForId",""+askForId);
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appAskFor/selectUserApplyAskForByUserId", JsonUtils.toJson(params), this, AppPrefs.getToken(this), new CheckDetailCallback(this,this));
    }

    private void submitPass() {
        ArrayMap params = new ArrayMap();
        params.put("askForId",""+askForId);
        // The detail's current result type goes as oldResultType next to the new "3". This reads
        // detail, so the detail must be loaded first.
        params.put("oldResultType",""+detail.getResultType());
        params.put("resultType","3");
        params.put("applyUserId",applyUserId);
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appAskFor/doCheck", JsonUtils.toJson(params), this, AppPrefs.getToken(this), new CheckApplyCallback(this,this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity object, which is the same object each
        // HttpRequests call here receives.
        OkGo.getInstance().cancelTag(this);
    }
}
