/*
 * Shows the user's submitted opinions in a list and offers a right-hand toolbar action. The list
 * is requested again on every onResume, so coming back from another screen refreshes it. The reply
 * goes to FeedbackListCallback. Clicks on the toolbar action, the list rows and the navigation
 * icon each go to a separate listener class that takes this activity.
 */
package com.bj.subway.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.bean.FeedbackListData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.StatusBarUtils;

import java.util.List;

public class FeedbackActivity extends BaseSwipeBackActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lv_feedback)
    ListView lv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    /**
     * Prepared in initData with SuggestActivity as its target. Starting it is left to code outside
     * this class.
     */
    Intent suggestIntent;
    List<FeedbackListData.DataBean> opinionList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        suggestIntent = new Intent();
        suggestIntent.setClass(this, SuggestActivity.class);
        setupToolbar();
        bindListItemClick();
    }

    /**
     * onResume also runs right after the first start, so the first load happens here rather than
     * in initData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadOpinions();
    }

    private void loadOpinions() {
        String url = "http://203.0.113.10:8080/subway/appOpinion/getMyOpinionList";

        // The body is an empty string rather than a JSON object, so only the token goes with the
        // request.
        HttpRequests.postJsonWithToken(url,
                "",
                this,
                AppPrefs.getToken(this),
                new FeedbackListCallback(this, FeedbackActivity.this));
    }

    private void bindListItemClick() {
        lv.setOnItemClickListener(new FeedbackItemClickListener(this));
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("我的心声");
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new FeedbackCloseClickListener(this));
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("反馈");
        tvTitleRight.setOnClickListener(new FeedbackSubmitClickListener(this));
    }
}
