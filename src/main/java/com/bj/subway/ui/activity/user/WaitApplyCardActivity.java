/*
 * Shows one request, identified by the intent extra "id", and lets a reviewer pass or reject it.
 * The detail is fetched on every onResume, and the response goes to a callback built with this
 * activity. The loaded result is kept in cardData, which both actions read. Pass posts a check
 * built from cardData with a fixed result type, and reject opens WaitApplyCardUnpassActivity with
 * the whole cardData. OkGo requests tagged with this activity are cancelled in onDestroy.
 */
package com.bj.subway.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.bean.WaitApplyCardData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.adapter.common.SingleTypeAdapter;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.widget.CustomGridView;
import com.bj.subway.widget.loadandretry.LoadService;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.Map;

public class WaitApplyCardActivity extends BaseSwipeBackActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_apply_reason)
    TextView tvApplyReason;
    @BindView(R.id.tv_apply_status)
    TextView tvApplyStatus;
    @BindView(R.id.tv_apply_status_detail)
    TextView tvApplyStatusDetail;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.gv)
    CustomGridView gv;
    @BindView(R.id.tv_apply_message)
    TextView tvApplyMessage;
    SingleTypeAdapter<String> imageAdapter;
    /**
     * The adapter is built on this same list instance, so changing the list and refreshing the
     * adapter updates the grid.
     */
    ArrayList<String> imagePaths = new ArrayList<>();

    @BindView(R.id.tv_reject_man_name)
    TextView tvRejectManName;
    @BindView(R.id.tv_reject_name)
    TextView tvRejectName;
    @BindView(R.id.tv_reject_reason_title)
    TextView tvRejectReasonTitle;
    @BindView(R.id.tv_reject_reason)
    TextView tvRejectReason;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Wraps scrollView so loading and retry states can be shown in its place.
     */
    LoadService loadingHelper;

    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;

    private String askForId;

    /**
     * Null until a load result is assigned; both onClick paths read it, so they need a completed
     * load.
     */
    WaitApplyCardData cardData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_apply_card;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();

        // A missing extra leaves askForId null, and it is still sent as the "askForId" parameter.
        askForId = getIntent().getStringExtra("id");

        loadingHelper = LoadService.create(scrollView, new WaitApplyCardRetryListener(this));

        gv.setAdapter(
            imageAdapter = new WaitApplyCardImageAdapter(this, this, imagePaths, R.layout.item_rect_picture));
        gv.setOnItemClickListener(new WaitApplyCardImageClickListener(this));
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new WaitApplyCardBackClickListener(this));
        title.setText("异常说明审核");
    }

    /**
     * Wires the linear_retry child of the given view, for example a retry layout, to the retry
     * button listener.
     */
    void bindRetryListener(View view) {
        view.findViewById(R.id.linear_retry).setOnClickListener(new WaitApplyCardButtonListener(this));
    }

    @OnClick({R.id.tv_pass, R.id.tv_unpasss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pass:
                submitCheck();
                break;
            case R.id.tv_unpasss:
                Intent intent = new Intent(this, WaitApplyCardUnpassActivity.class);
                // The whole loaded record is passed as the "data" extra, so the reject screen
                // needs no fetch of its own.
                intent.putExtra("data", cardData);
                startActivity(intent);
                break;
        }
    }

    final void loadApplyDetail() {
        Map<String, String> params = new ArrayMap<>();
        params.put("askForId", askForId);
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appAskFor/KanBukaXiangQin",
            JsonUtils.toJson(params), this, AppPrefs.getToken(this), new WaitApplyCardDataCallback(this, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadApplyDetail();
    }

    private void submitCheck() {
        Map<String, String> params = new ArrayMap<>();
        params.put("askForId", askForId);
        // result_type is turned into a string by concatenating it with an empty string; resultType
        // is always the constant "3" on the pass path.
        params.put("oldResultType", cardData.getData().getResult_type() + "");// 申请时类型
        params.put("resultType", "3"); // 审核结果类型
        params.put("applyUserId", cardData.getData().getApplyUserId());// 申请人id
        // The key "buKaTimez" is sent exactly as spelled here.
        params.put("buKaTimez", cardData.getData().getBuKaTime());
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appAskFor/doCheck",
            JsonUtils.toJson(params), this, AppPrefs.getToken(this), new WaitApplyCardAuditCallback(this, this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops OkGo requests still registered under this activity's tag, so their callbacks do
        // not run against a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }

}
