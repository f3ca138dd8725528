/*
 * Shows card-replacement review details: status image, applicant fields, reasons and a grid of
 * pictures. initData sets up the toolbar and wraps the scroll view in a LoadService with a retry
 * listener. It also attaches an adapter over pictureUrls to the grid. The helper classes receive
 * this activity, and the package-private refresh and bindRetry are there for them to call.
 */
package com.bj.subway.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.ui.adapter.common.SingleTypeAdapter;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.widget.CustomGridView;
import com.bj.subway.widget.loadandretry.LoadService;

import java.util.ArrayList;
import java.util.List;

public class MyApplyCardActivity extends BaseSwipeBackActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_reject_reason)
    TextView tvRejectReason;
    @BindView(R.id.tv_apply_reason)
    TextView tvApplyReason;
    @BindView(R.id.gv)
    CustomGridView gv;

    private LoadService loadService;

    /**
     * Built over pictureUrls, so the grid shows whatever that list holds; it starts empty.
     */
    private SingleTypeAdapter<String> imageAdapter;
    private List<String> pictureUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_apply_card;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();
        // The scroll view must be bound before this call, since LoadService is created around it.
        loadService = LoadService.create(scrollView, new MyApplyCardRetryListener(this));

        // Each picture cell is inflated from item_rect_picture; the activity is passed twice, in
        // two parameter roles.
        imageAdapter = new MyApplyCardTagAdapter(this, this, pictureUrls, R.layout.item_rect_picture);
        gv.setAdapter(imageAdapter);
    }

    final void refresh() {
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The title text is set after the toolbar is installed, in the same way as the other
        // screens.
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new MyApplyCardCloseListener(this));
        title.setText("补卡审核信息");
    }

    /**
     * The given view must contain R.id.linear_retry, or findViewById returns null and the call
     * throws; package-private so retry code in this package can call it.
     */
    void bindRetry(View view) {
        view.findViewById(R.id.linear_retry).setOnClickListener(new MyApplyCardSubmitListener(this));
    }
}
