/*
 * Shows a read-only maternity leave form with a fixed range: the start is the day after the date
 * passed in the intent, and the span is 90 days. initData styles the toolbar, hides the arrows and
 * the reason row, and fills in the start, end and day count. Tapping the title-right action,
 * unless it is rejected as a fast click, posts those three values as JSON with the stored token.
 * MaternitySubmitCallback handles the reply.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.ClickUtils;
import com.bj.subway.utils.DateUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MaternityOneActivity extends BaseSwipeBackActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.type)
    TextView tvType;
    @BindView(R.id.arrow_type)
    ImageView arrowType;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.time_start)
    TextView timeStart;
    @BindView(R.id.time_start_arrow)
    ImageView timeStartArrow;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.time_end)
    TextView timeEnd;
    @BindView(R.id.time_end_arrow)
    ImageView timeEndArrow;
    @BindView(R.id.et_days)
    TextView etDays;
    @BindView(R.id.rl_why)
    RelativeLayout why;
    @BindView(R.id.et_why)
    EditText etWhy;
    ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return  R.layout.activity_maternityone;
    }

    @Override
    protected void initData(Bundle bundle) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        setupViews();
        initDates();
    }

    private void setupViews() {
        setupToolbar();
        // The type is fixed, so its arrow is hidden and the label is pinned to the parent's right
        // edge.
        arrowType.setVisibility(View.GONE);
        tvType.setText("产1");
        tvType.setGravity(66);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvType.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.tv_type);
        RelativeLayout.LayoutParams endTimeParams = (RelativeLayout.LayoutParams) timeEnd.getLayoutParams();
        endTimeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.time_end);
        // With the end arrow hidden, a 25px right margin keeps the end date clear of the edge.
        endTimeParams.rightMargin = 25;
        timeEnd.setLayoutParams(endTimeParams);
        RelativeLayout.LayoutParams startTimeParams = (RelativeLayout.LayoutParams) timeStart.getLayoutParams();
        startTimeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.time_start);
        timeStartArrow.setVisibility(View.GONE);
        timeEndArrow.setVisibility(View.GONE);
        // The day count is computed rather than typed, so the field is made non-focusable.
        etDays.setFocusable(false);
        why.setVisibility(View.GONE);
    }

    private void initDates() {
        // The start date is one day after the intent's "date" extra.
        String startDate = DateUtils.addDays(this, getIntent().getStringExtra("date"),1);
        timeStart.setText(startDate);
        String endDate =  DateUtils.addDays(this, startDate,90);
        // setLeaveDays reads the start back from timeStart, so that text must already be set.
        setLeaveDays(90);
    }


    @OnClick({R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                // ClickUtils.isFastClick is a second guard on top of the binding's debounced
                // listener, keyed by this view id.
                if (!ClickUtils.isFastClick(R.id.tv_title_right)){
                    submitLeave();
                }
                break;
            default:
               break;
        }
    }

    private void submitLeave() {
        try {
            JSONObject jsonObject= new JSONObject();
            // Values are sent as the trimmed display strings, so the dates keep whatever format
            // DateUtils produced and the count is a string such as 90.
            jsonObject.put("startDate", timeStart.getText().toString().trim());
            jsonObject.put("endDate", timeEnd.getText().toString().trim());
            jsonObject.put("number", etDays.getText().toString().trim());
            String url="http://203.0.113.10:8080/subway/appLeaveInfo/askForMaternity1Leave";
            HttpRequests.postJsonWithToken(url, jsonObject.toString(),this,
                    AppPrefs.getToken(this),new MaternitySubmitCallback(this,this));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("产1");
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new MaternityBackClickListener(this));
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("提交");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("数据加载中");
        why.setVisibility(View.GONE);
    }


    private void setLeaveDays(int days) {
        if(timeStart.getText()==null){
            ToastUtils.show(this,"未符合请假要求");
            return;
        }

        // The range counts both ends: for 90 days the end date is the start plus 89 days, and
        // etDays shows 90.
        String eDate =  DateUtils.addDays(this, timeStart.getText().toString(),days-1);
        timeEnd.setText(eDate);
        etDays.setText(days+"");
    }

}
