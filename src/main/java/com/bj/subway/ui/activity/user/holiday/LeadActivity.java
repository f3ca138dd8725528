/*
 * Lets the user pick a leader for a leave request and returns the choice to the calling screen.
 * initData styles the toolbar and posts an empty JSON body with the stored token to fetch the
 * leader list, and LeadLoadCallback handles the response. addCheckBoxRows then builds rows of four
 * checkboxes, labels them from dataList, attaches click handlers and preselects one box. The
 * chosen name and id live in selectedLeader and selectedLeaderId and are handed back through
 * finishWithResult.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.bean.leavebean.LeadBean;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LeadActivity extends BaseSwipeBackActivity {


    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_lead)
    LinearLayout llContainer;

    /**
     * Both are written by restoreSelection as a value followed by a trailing comma, for example a
     * name becomes "name,".
     */
    String selectedLeader="";
    String selectedLeaderId="";
    /**
     * 领导名称
     */
    List<LeadBean.DataBean> dataList;
    /**
     * Holds every created checkbox in row order, including padding boxes past the end of dataList;
     * index i lines up with dataList index i.
     */
    private ArrayList<CheckBox> checkBoxes = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return  R.layout.activity_lead;
    }

    @Override
    protected void initData(Bundle bundle) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        setupToolbar();
        requestLeaderList();
    }

    /**
     * Reads dataList, so dataList must be assigned before this runs. Boxes beyond the data are
     * made invisible rather than removed, which keeps each row at four equal-width cells.
     */
    private void fillCheckBoxNames() {
        if (checkBoxes==null ||checkBoxes.size()<=0){
            return;
        }
        for (int i = 0; i < checkBoxes.size(); i++) {
            if (i >= dataList.size()) {
                checkBoxes.get(i).setVisibility(View.INVISIBLE);
            } else {
                checkBoxes.get(i).setText(dataList.get(i).getUsername());
            }
        }
    }

    private void requestLeaderList() {
        Map<String, Object> map = new ArrayMap<>();
        HttpRequests.postJsonWithToken("http://203.0.113.10:8080/subway/appLeaveInfo/getCompanyLeaderList", JsonUtils.toJson(map),
                this,AppPrefs.getToken(this),new LeadLoadCallback(this,this));
    }

    void addCheckBoxRows(List<LeadBean.DataBean> dataBeans, int size) {
        // This is the ceiling of size / 4. For size 6, 6 % 4 is 2, so 6 / 4 + 1 gives 2 rows and 8
        // boxes, and the last 2 become invisible. A size of 0 yields no rows, and the later steps
        // return early.
        int rowCount = size % 4 > 0 ? size / 4 + 1 : size / 4;

        for (int i = 0; i < rowCount; i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, dpToPx(this, 15), 0, 0);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setPadding(dpToPx(this, 15), 0, dpToPx(this, 15), 0);
            for (int j = 0; j < 4; j++) {
                CheckBox checkBox = new CheckBox(this);
                // Width 0 with weight 1 splits each row into four equal columns; only the last
                // column drops the 10dp right gap, so the row ends flush with the padding.
                LinearLayout.LayoutParams checkBoxParams = new LinearLayout.LayoutParams(0, dpToPx(this, 36), 1);
                if (j == 3) {
                    checkBoxParams.setMargins(0, 0, 0, 0);
                } else {
                    checkBoxParams.setMargins(0, 0, dpToPx(this, 10), 0);
                }
                checkBox.setLayoutParams(checkBoxParams);
                // An empty drawable hides the standard check mark, so the checked state shows only
                // through the background selector and the text color list.
                checkBox.setButtonDrawable(new ColorDrawable());
                checkBox.setGravity(Gravity.CENTER);
                checkBox.setTextColor(getResources().getColorStateList(R.color.change_work_text_color));
                checkBox.setBackgroundResource(R.drawable.selector_mine_select_type);
                checkBox.setTextSize(15);
                linearLayout.addView(checkBox);
                checkBoxes.add(checkBox); // 将新创建的checkBox添加到checkBoxes集合中
            }
            llContainer.addView(linearLayout);
        }
        // Order matters: labels must be set before restoreSelection, which matches the intent's
        // "type" extra against each box's text.
        fillCheckBoxNames();
        bindClickListeners();
        restoreSelection();
    }

    private void restoreSelection() {
        if(checkBoxes.size()<=0){
            return;
        }
        String lead1 = getIntent().getStringExtra("type");
        for (int i = 0, size = checkBoxes.size(); i < size; i++) {
            // Only boxes backed by dataList are compared. The first label equal to the extra is
            // checked and the method returns, so duplicate names resolve to the earliest one.
            if (i < dataList.size() && checkBoxes.get(i).getText().toString().trim().equals(lead1)) {
                checkBoxes.get(i).setChecked(true);
                selectedLeader=checkBoxes.get(i).getText().toString().trim()+",";
                selectedLeaderId=dataList.get(i).getUserId()+",";
                return;
            }

        }
        // When nothing matches, the first box is preselected, so a choice exists whenever at least
        // one leader loaded.
        checkBoxes.get(0).setChecked(true);
        selectedLeader=checkBoxes.get(0).getText().toString().trim()+",";
        selectedLeaderId=dataList.get(0).getUserId()+",";

    }

    private void bindClickListeners() {
        // 为CheckBox设置点击事件监听器
        for (int i = 0; i < checkBoxes.size(); i++) {
            // Padding boxes get no listener, so only indices that map into dataList can change the
            // selection.
            if(i<dataList.size()){
                checkBoxes.get(i).setOnClickListener(checkBoxClickListener);
            }

        }
        tvTitleRight.setOnClickListener(new LeadSubmitClickListener(this));
    }



    /**
     * Initialized with the instance, before initData runs, so one shared listener exists by the
     * time bindClickListeners uses it.
     */
    private View.OnClickListener checkBoxClickListener=new LeadCheckClickListener(this);
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new LeadCancelClickListener(this));
    }



    /**
     * 返回并传递数据
     */
    public void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("lead", selectedLeader);
        intent.putExtra("leadId", selectedLeaderId);
        // Result code 205 with the extras lead and leadId is what the calling screen reads back.
        setResult(205, intent);
        finish();
    }

    /**
     * 将dp转换为PX
     */
    public int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: at density 1.5, 15dp gives 22.5
        // + 0.5 = 23px.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
