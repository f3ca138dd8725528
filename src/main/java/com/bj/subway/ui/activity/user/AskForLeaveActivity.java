/*
 * Shows one leave request for review and lets the reviewer approve or reject it. initData reads
 * the request id from the launching intent and sets up the load/retry wrapper, the adapters and
 * the reason watcher. Every onResume then posts that id to the detail endpoint with the saved
 * token, and AskForLeaveDetailCallback receives the reply. Approve and reject both go through
 * submitAudit, which posts the same id to one of two endpoints and hands the reply to
 * AskForLeaveApproveCallback. The id field is the shared state every request depends on, so it
 * must be set before loadDetail or submitAudit runs.
 */
package com.bj.subway.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.AskForLeaveDetailBean;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.ui.select.FolderGridAdapter;
import com.bj.subway.ui.select.ImageSelectAdapter;
import com.bj.subway.ui.select.ImageTextAdapter;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.widget.CustomGridView;
import com.bj.subway.widget.loadandretry.LoadService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 请假审核页面
 */
public class AskForLeaveActivity extends BaseSwipeBackActivity {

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
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time_long)
    TextView tvTimeLong;
    @BindView(R.id.tv_time_days)
    TextView tvTimeDays;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.gv)
    CustomGridView gv;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_unpasss)
    TextView tvUnpasss;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.tv_reject_reason)
    TextView tvRejectReason;
    @BindView(R.id.ll_reject_reason)
    LinearLayout llRejectReason;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_reject_reason_title)
    TextView tvRejectReasonTitle;
    @BindView(R.id.tv_reject_man_name)
    TextView tvRejectManName;
    @BindView(R.id.ll_reject_title)
    LinearLayout llRejectTitle;
    @BindView(R.id.ll_leave_message)
    LinearLayout llMessage;
    @BindView(R.id.ll_leave_childer)
    LinearLayout llChilder;
    @BindView(R.id.leave_hospital)
    TextView tvHospital;
    @BindView(R.id.leave_address)
    TextView tvAddress;
    @BindView(R.id.leave_chidName)
    TextView tvChidName;
    @BindView(R.id.leave_childSex)
    TextView tvChildSex;
    @BindView(R.id.leave_childDate)
    TextView tvChildDate;
    @BindView(R.id.leave_spouseName)
    TextView tvSpouseName;
    @BindView(R.id.leave_spouseDate)
    TextView tvSpouseDate;

    /**
     * paramMap, imagePaths and imageGroups are the same instances handed to the adapters in
     * initData. Reassigning any of these fields later would leave its adapter holding the old
     * object.
     */
    ImageTextAdapter paramMapAdapter;
    ArrayList<String> imagePaths = new ArrayList<>();
    ImageSelectAdapter imageGridAdapter;
    HashMap<String, String> paramMap = new HashMap<>();
    HashMap<String, List<String>> imageGroups = new HashMap<>();
    FolderGridAdapter imageGroupAdapter;

    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.leave_userID)
    TextView tvUserID;
    @BindView(R.id.leave_myDate)
    TextView tvMyDate;
    @BindView(R.id.iv_show)
    ImageView showImg;
    @BindView(R.id.lv_img)
    ListView lvImg;
    @BindView(R.id.tv_imgNull)
    TextView tvImgNull;
    @BindView(R.id.ll_yearDay)
    LinearLayout llYearDay;
    @BindView(R.id.tv_year_days)
    TextView tvYearDays;
    @BindView(R.id.ll_hun_date)
    LinearLayout llHunDate;
    @BindView(R.id.ll_hun_number)
    LinearLayout llHunNumber;
    @BindView(R.id.leave_hun_date)
    TextView tvHunDate;
    @BindView(R.id.leave_hun_number)
    TextView tvHunNumber;
    @BindView(R.id.ll_hospital)
    LinearLayout llHospital;
    @BindView(R.id.tv_hospital)
    TextView tvBHospital;
    @BindView(R.id.ll_qingjialiyou)
    LinearLayout llQingjiaLiyou;
    @BindView(R.id.ll_img)
    LinearLayout llImg;

    private String askForId;

    /** 请假详情*/
    AskForLeaveDetailBean detail;

    LoadService loadRetryManager;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_qingjia_shenghe_ischecking;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbar();

        // getStringExtra returns null when the intent has no "id" extra. loadDetail treats null as
        // nothing to load, but submitAudit still sends it as given.
        askForId = getIntent().getStringExtra("id");

        loadRetryManager = LoadService.create(scrollView, new AskForLeaveRetryListener(this));

        paramMapAdapter = new ImageTextAdapter(this, paramMap, 2);
        imageGridAdapter = new ImageSelectAdapter(this, imagePaths, 2);
        // Only two adapters are attached to views here: gv shows imagePaths and lvImg shows
        // imageGroups, each built with the same mode argument of 2.
        gv.setAdapter(imageGridAdapter);

        imageGroupAdapter = new FolderGridAdapter(this, imageGroups, 2);
        lvImg.setAdapter(imageGroupAdapter);


        // The text typed here is the refusal reason that onViewClicked checks and submitAudit
        // sends.
        etReason.addTextChangedListener(new AskForLeaveReasonWatcher(this));
    }


    private void initToolbar() {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new AskForLeaveBackClickListener(this));
    }

    /**
     * The given view must contain R.id.linear_retry. If it does not, findViewById returns null and
     * setOnClickListener throws a NullPointerException.
     */
    void setRetryClick(View view) {
        view.findViewById(R.id.linear_retry).setOnClickListener(new AskForLeaveSubmitClickListener(this));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just on first start. The detail is therefore fetched again
        // each time the screen comes back into view, for example after returning from another
        // screen.
        loadDetail();
    }

    /**
     * 加载详情
     */
    final void loadDetail() {
        // Both null and the empty string skip the request, leaving whatever the screen already
        // shows.
        if (askForId != null && !"".equals(askForId)) {
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("askForId", askForId);
            HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appLeaveInfo/getLeavelDetail", JsonUtils.toJson(params), this, AppPrefs.getToken(this), new AskForLeaveDetailCallback(this, this));
        }
    }


    /**
     * One handler serves three views; ButterKnife routes clicks on each of these ids here.
     */
    @OnClick({R.id.tv_unpasss, R.id.tv_pass, R.id.iv_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pass:
                //批准
                submitAudit(1, "http://203.0.113.10:8080/subway/appLeaveInfo/checkLeave");
                break;
            case R.id.tv_unpasss:
                //拒绝
                String reason = etReason.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.show(this, "\u8bf7\u8f93\u5165\u62d2\u7edd\u7406\u7531");
                } else {
                    submitAudit(2, "http://203.0.113.10:8080/subway/appLeaveInfo/checkLeaveNoPass");
                }
                break;
            case R.id.iv_show:
                // Tapping the shown image hides it again; nothing in this class makes it visible.
                showImg.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * type:
     * 1.批准
     * 2.拒绝
     */
    private void submitAudit(int type, String url) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("askForId", askForId);
        if (type == 2) {
            params.put("refuseReason", etReason.getText().toString().trim());
        }
        // This is the same token-authenticated JSON post that loadDetail uses. The reply for
        // either decision goes to AskForLeaveApproveCallback.
        HttpRequests.postJsonWithToken(url, JsonUtils.toJson(params), this, AppPrefs.getToken(this), new AskForLeaveApproveCallback(this, this));
    }

}
