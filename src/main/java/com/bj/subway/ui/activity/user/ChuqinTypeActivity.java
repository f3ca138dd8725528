/*
 * Lets the user pick one leave type from a list supplied by the server, then either returns it to
 * the caller or opens a screen for that type. initData sets up the toolbar and posts a request
 * whose reply goes to ChuQinTypeCallback. buildCheckBoxGrid is package-visible and is not called
 * inside this class, so its caller must set leaveTypes first, because every step it triggers
 * indexes into that list. The selection is held in selectedType and selectedTypeId, which the
 * shared check box listener and confirmSelection read.
 */
package com.bj.subway.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.ChuQinTypeData;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.activity.user.holiday.BingjiaActivity;
import com.bj.subway.ui.activity.user.holiday.ChanjiaActivity;
import com.bj.subway.ui.activity.user.holiday.FuneraLeaveActivity;
import com.bj.subway.ui.activity.user.holiday.HunjiaActivity;
import com.bj.subway.ui.activity.user.holiday.PeichanActivity;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class ChuqinTypeActivity extends BaseSwipeBackActivity {
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Parallel to checkBoxes: entry i gives the label and id for check box i.
     */
    List<ChuQinTypeData.DataBean> leaveTypes;
    /**
     * Stays empty and 0 until selectInitialType sets them.
     */
    String selectedType = "";
    int selectedTypeId = 0;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * Holds every created check box in row-major order, including the boxes beyond the end of
     * leaveTypes that are later hidden.
     */
    ArrayList<CheckBox> checkBoxes = new ArrayList<CheckBox>();
    /**
     * One listener instance is shared by all check boxes that have a type.
     */
    private View.OnClickListener checkBoxListener = new ChuQinTypeCheckListener(this);


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_chuqin_select_type;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        setupToolbar();
        loadLeaveTypes();
    }

    /**
     * Labels box i with entry i of leaveTypes and hides any extra boxes as INVISIBLE, so they keep
     * their space and the last row stays aligned. For example, with 6 types and 8 boxes, boxes 6
     * and 7 are hidden.
     */
    private void refreshCheckBoxes() {
        if (checkBoxes != null && checkBoxes.size() > 0) {
            for (int i = 0; i < checkBoxes.size(); i++) {
                if (i >= leaveTypes.size()) {
                    checkBoxes.get(i).setVisibility(View.INVISIBLE);
                } else {
                    checkBoxes.get(i).setText(leaveTypes.get(i).getLeaveType());
                }
            }
        }
    }

    /**
     * Posts an empty JSON object along with the saved token. ChuQinTypeCallback handles the reply.
     */
    private void loadLeaveTypes() {
        String url = "http://203.0.113.10:8080/subway/appAskFor/getLeaveMapList";

        HttpRequests.postJsonWithToken(url,
                JsonUtils.toJson(new ArrayMap<String, String>()),
                this,
                AppPrefs.getToken(this),
                new ChuQinTypeCallback(this, ChuqinTypeActivity.this));
    }

    /**
     * The labels come from the leaveTypes field through refreshCheckBoxes, and amount only decides
     * how many rows are built.
     */
    void buildCheckBoxGrid(List<ChuQinTypeData.DataBean> types, int amount) {
        // four check boxes per row
        int lineCount;
        // Rounds up to whole rows. An amount of 6 gives 6/4+1 = 2 rows, 8 gives 2 rows, and 0
        // gives no rows, so no boxes are created.
        if (amount%4>0) {
            lineCount = amount/4+1;
        } else {
            lineCount = amount/4;
        }

        for (int i=0;i<lineCount;i++) {
            LinearLayout lineLayout = new LinearLayout(this);

            LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each row is full width, with a 15dp top margin and 15dp padding on both sides.
            lineLayoutParams.setMargins(0, ChuqinTypeActivity.this.dpToPx(this, 15), 0, 0);
            lineLayout.setLayoutParams(lineLayoutParams);
            lineLayout.setOrientation(LinearLayout.HORIZONTAL);
            lineLayout.setPadding(dpToPx(this,15),0,dpToPx(this,15),0);

            for (int j=0;j<4;j++) {
                CheckBox cb = new CheckBox(this);

                // A width of 0 with weight 1 splits the row evenly among its four boxes. Every box
                // except the last keeps a 10dp gap on its right.
                LinearLayout.LayoutParams cbLayoutParams = new LinearLayout.LayoutParams(
                        0, ChuqinTypeActivity.this.dpToPx(this, 36), 1f);
                if (j==3) {
                    cbLayoutParams.setMargins(0, 0, 0, 0);
                } else {
                    cbLayoutParams.setMargins(0, 0, dpToPx(this,10), 0);
                }
                cb.setLayoutParams(cbLayoutParams);
                // An empty ColorDrawable hides the check mark, so only the selector background and
                // the text colour show whether a box is checked.
                cb.setButtonDrawable(new ColorDrawable());
                cb.setGravity(Gravity.CENTER);
                cb.setTextColor(this.getResources().getColorStateList(R.color.change_work_text_color));
                cb.setBackgroundResource(R.drawable.selector_mine_select_type);
                cb.setTextSize(15);


                lineLayout.addView(cb);
                checkBoxes.add(cb);
            }

            llContainer.addView(lineLayout);
        }

        // Order matters: the labels must be set before selectInitialType compares text, and
        // listeners go only on boxes that have a type.
        refreshCheckBoxes();
        bindListeners();
        selectInitialType();
    }

    /**
     * Checks the box whose trimmed label equals the "type" extra and stores that box's label and
     * id. If the extra is missing or matches nothing, the first box is chosen. Only indexes below
     * both list sizes are compared.
     */
    private void selectInitialType() {
        if (checkBoxes.size()>0) {
            String passedInSelectedType = getIntent().getStringExtra("type");
            boolean onFind = false;
            for (int i = 0, l = Math.min(checkBoxes.size(), leaveTypes.size()); i < l; i++) {
                if (checkBoxes.get(i).getText().toString().trim().equals(passedInSelectedType)) {
                    onFind = true;
                    checkBoxes.get(i).setChecked(true);
                    selectedType = checkBoxes.get(i).getText().toString().trim();
                    selectedTypeId = leaveTypes.get(i).getLeaveId();
                    break;
                }
            }
            if (!onFind) {
                checkBoxes.get(0).setChecked(true);
                selectedType = checkBoxes.get(0).getText().toString().trim();
                selectedTypeId = leaveTypes.get(0).getLeaveId();
            }
        }
    }

    /**
     * The loop stops at leaveTypes.size(), so hidden boxes never get a click listener.
     */
    private void bindListeners() {
        for (int i = 0, l = checkBoxes.size(); i < l; i++) {
            if (i >= leaveTypes.size()) {
                break;
            }
            checkBoxes.get(i).setOnClickListener(checkBoxListener);
        }

        tvTitleRight.setOnClickListener(new ChuQinTypeConfirmListener(this));
    }

    /**
     * Android uses the first entry whose state set matches. The unchecked and checked entries are
     * listed first, and the empty last set matches any state, so it acts as a fallback to
     * normalTextColor.
     */
    public void setCheckBoxTextColor(CheckBox view, int normalTextColor, int checkedTextColor){
        int[] colors = new int[]{normalTextColor, checkedTextColor, normalTextColor};
        int[][] states = new int[3][];
        int[] checked_state = {-android.R.attr.state_checked};
        states[0] = checked_state;
        int[] default_state = {android.R.attr.state_checked};
        states[1] = default_state;

        int[] pressed_state = {};
        states[2] = pressed_state;


        ColorStateList mColorList = new ColorStateList(states,colors);
        view.setTextColor(mColorList);
    }

    /**
     * Hides the default title and sends navigation clicks to ChuQinTypeBackListener.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new ChuQinTypeBackListener(this));
    }

    /**
     * Every type except "事假" and "年假" first closes the open ChuQinActivity. The five named types
     * each open their own screen and close this one, and "产1" hands off to a maternity request.
     * Any other type, including the two excepted ones, goes back to the caller with result code
     * 201 and the "type" and "typeId" extras.
     */
    public void confirmSelection() {
        Intent resultIntent = new Intent();

        if(!"事假".equals(selectedType) && !"年假".equals(selectedType)) {
            finishChuQinActivity();
        }
        if ("婚假".equals(selectedType)) {
                resultIntent.setClass(this, HunjiaActivity.class);
                startActivity(resultIntent);
                finish();
        } else if("产假".equals(selectedType)) {
                resultIntent.setClass(this, ChanjiaActivity.class);
                startActivity(resultIntent);
                finish();
        } else if("陪产假".equals(selectedType)) {
                resultIntent.setClass(this, PeichanActivity.class);
                startActivity(resultIntent);
                finish();
        } else if("病假".equals(selectedType)) {
                resultIntent.setClass(this, BingjiaActivity.class);
                startActivity(resultIntent);
                finish();
        } else if("丧假".equals(selectedType)) {
                resultIntent.setClass(this, FuneraLeaveActivity.class);
                startActivity(resultIntent);
                finish();
        } else if ("产1".equals(selectedType)) {
            requestMaternityInfo(resultIntent);
        } else {
            resultIntent.putExtra("type", selectedType);
            resultIntent.putExtra("typeId", selectedTypeId);
            setResult(201, resultIntent);
            finish();
        }
    }

    /**
     * Posts an empty JSON object. MaternityOneCallback receives the resultIntent, which has not
     * been sent yet, so this method does not finish the activity itself.
     */
    private void requestMaternityInfo(Intent resultIntent) {
        String URL = "http://203.0.113.10:8080/subway/appLeaveInfo/askForMaternity1Preper";

        HttpRequests.postJsonWithToken(URL,
                JsonUtils.toJson(new ArrayMap<String, String>()),
                this,
                AppPrefs.getToken(this),
                new MaternityOneCallback(this, this, resultIntent));
    }

    /**
     * Rounds to the nearest pixel. 15dp at density 2.0 gives 30.5, which is cast to 30, and at
     * density 1.5 gives 23.0, which becomes 23.
     */
    public int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * resolveActivity only checks that ChuQinActivity is declared in the package. The instance
     * that gets finished is whichever one is held in the static currentActivity.
     */
    private void finishChuQinActivity() {
        Intent stopIntent = new Intent(this, ChuQinActivity.class);
        if(getPackageManager().resolveActivity(stopIntent, 0) !=null){
            ChuQinActivity.currentActivity.finish();
        }
    }
}
