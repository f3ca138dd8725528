/*
 * Screen where the user picks one garment size from a fixed list and hands it back to the caller.
 * initData sets up the toolbar, then builds rows of check boxes, labels them from sizeNames,
 * attaches the click listeners and pre-checks the size given in the "type" extra.
 * ClothesSizeFromCheckListener changes the shared selectedSize field as boxes are clicked. The
 * commit button reads that field and returns "position" and "size" with result code 101.
 */
package com.bj.subway.ui.activity.user.clothes;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.ui.base.BaseActivity;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ClothesSizeFromActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * Size labels in display order. initSizes fills the list before any box is created, and the
     * label, listener and check-listener code use its size to tell named boxes from filler boxes.
     */
    List<String> sizeNames;


    /**
     * Every box created, in row order, including the filler boxes at the end of the last row.
     */
    ArrayList<CheckBox> checkBoxes = new ArrayList<>();
    /**
     * The chosen label, or empty when no box is checked; the commit button refuses an empty value.
     */
    String selectedSize = "";
    /**
     * A single listener instance shared by all named boxes.
     */
    private View.OnClickListener checkBoxClickListener = new ClothesSizeFromCheckListener(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clothes_size_from;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar();

        initSizes();
    }

    private void initSizes() {

        sizeNames = new ArrayList<String>();
        sizeNames.add("XS");
        sizeNames.add("S");
        sizeNames.add("M");
        sizeNames.add("L");
        sizeNames.add("XL");
        sizeNames.add("XXL");


        // With six names, addCheckBoxes builds two rows.
        addCheckBoxes(sizeNames, sizeNames.size());

    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("尺寸参考表");
        toolbar.setNavigationIcon(R.drawable.icon_back_white);//设置Toolbar图标
        toolbar.setNavigationOnClickListener(new ClothesSizeFromFinishListener(this));
    }


    private void addCheckBoxes(List<String> list, int size) {

        // Row count is size / 4 rounded up, while each row below holds five boxes: six names give
        // 1 + 1 = 2 rows and 10 boxes, and updateCheckBoxLabels hides the last four.
        int linearLayout = size % 4 > 0 ? size / 4 + 1 : size / 4;


        for (int i = 0; i < linearLayout; i++) {
            LinearLayout secondLinear = new LinearLayout(this);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each row sits 15 dp below the one before it and has 5 dp of padding on both sides.
            params2.setMargins(0, dpToPx(this, 15), 0, 0);
            secondLinear.setLayoutParams(params2);
            secondLinear.setOrientation(LinearLayout.HORIZONTAL);
            secondLinear.setPadding(dpToPx(this, 5), 0, dpToPx(this, 5), 0);
            // Each box gets width 0 and weight 1, so the five boxes share the row width equally.
            for (int j = 0; j < 5; j++) {
                CheckBox checkBox = new CheckBox(this);  //创建checkBox
                LinearLayout.LayoutParams cbParams = new LinearLayout.LayoutParams(0, dpToPx(this, 36), (float) 1);   //checkBox布局属性
                // Only the last box in a row (j == 4) gets no right margin, so the 10 dp goes only
                // between boxes and none trails the row.
                if (j == 4) {
                    cbParams.setMargins(0, 0, 0, 0);   //每一个checkBox于横向之间的距离
                } else {
                    cbParams.setMargins(0, 0, dpToPx(this, 10), 0);   //每一个checkBox于横向之间的距离
                }
                checkBox.setLayoutParams(cbParams);
                checkBox.setButtonDrawable(new ColorDrawable());     // 将前方的选择按钮大小设置为0
                checkBox.setGravity(Gravity.CENTER);             //将checkBox里面的文字设置为居中
                checkBox.setTextColor(getResources().getColorStateList(R.color.change_work_text_color));                      //复选框中文字颜色改变
                checkBox.setBackgroundResource(R.drawable.selector_mine_select_type);                   //修改checkBox的点击背景，利用原理是点击事件改变背景颜色，用想要的颜色图片代替背景
                checkBox.setTextSize(14);
                secondLinear.addView(checkBox);                                  //将所有的checkBox按顺序添加到线性布局中
                // Boxes are appended in row order, so checkBoxes index i lines up with sizeNames
                // index i.
                checkBoxes.add(checkBox);
            }
            llContainer.addView(secondLinear);                                  //将线性布局按顺序添加到主体线性布局中

        }

        // Labels must be set before restoreSelection, because that method compares box text with
        // the "type" extra.
        updateCheckBoxLabels();
        bindListeners();
        restoreSelection();
    }


    /**
     * Converts dp to pixels using display density and rounds to the nearest pixel: 15 dp at
     * density 2.0 gives 15 * 2.0 + 0.5 = 30.5, which casts to 30.
     */
    public int dpToPx(final Context context, final float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);

    }


    /**
     * Boxes with no name are made INVISIBLE rather than GONE, so they keep their weighted space
     * and visible boxes stay the same width on every row.
     */
    private void updateCheckBoxLabels() {
        if (checkBoxes != null && checkBoxes.size() > 0) {
            for (int i = 0; i < checkBoxes.size(); i++) {
                if (i >= sizeNames.size()) {
                    checkBoxes.get(i).setVisibility(View.INVISIBLE);
                } else {
                    checkBoxes.get(i).setText(sizeNames.get(i));
                }
            }
        }
    }

    /**
     * Checks the first box whose trimmed text equals the "type" extra and stops there. If no box
     * matches, including when the extra is absent and so null, the first box is checked instead,
     * so selectedSize is not empty after setup.
     */
    private void restoreSelection() {
        if (checkBoxes.size() > 0) {
            String selectedType = getIntent().getStringExtra("type");
            int sum = checkBoxes.size();
            for (int i = 0; i < sum; i++) {
                if (checkBoxes.get(i).getText().toString().trim().equals(selectedType)) {
                    checkBoxes.get(i).setChecked(true);
                    selectedSize = checkBoxes.get(i).getText().toString().trim();
                    return;
                }
            }
            checkBoxes.get(0).setChecked(true);
            selectedSize = checkBoxes.get(0).getText().toString().trim();
        }
    }

    /**
     * Only boxes backed by a name get the check listener, so clicking a filler box never changes
     * selectedSize.
     */
    private void bindListeners() {
        for (int i = 0; i < checkBoxes.size(); i++) {
            if (i < sizeNames.size()) {
                checkBoxes.get(i).setOnClickListener(checkBoxClickListener);
            }
        }
        // The right title text only warns when nothing is selected; it sets no value.
        tvTitleRight.setOnClickListener(new ClothesSizeFromEmptyListener(this));
    }

    /**
     * The generated view binding calls this through ClothesSizeFromBindingClick.
     */
    @OnClick({R.id.btn_commit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit: {
                // With an empty selection a toast is shown and the screen stays open.
                if (selectedSize == null || "".equals(selectedSize)) {
                    ToastUtils.show(this, "请先选择型号");
                } else {
                    Intent intent = new Intent();
                    // Returns the caller's "position" extra unchanged, or 0 when it was not sent.
                    intent.putExtra("position", getIntent().getIntExtra("position", 0));
                    intent.putExtra("size", selectedSize);
                    // The caller has to check for result code 101; finish() then delivers this
                    // intent.
                    setResult(101, intent);
                    finish();
                }
                break;
            }
            default:
                break;
        }
    }
}
