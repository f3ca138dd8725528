/*
 * Shows the uniform exchange form. The item name and current size come from the ClothesSelectData
 * passed in the bean extra, the new size is chosen from a fixed S/M/L/XL list in a dialog, and a
 * text watcher is attached to the reason field. The toolbar's right-hand submit text runs
 * checkInput, which shows a toast when the name, current size or new size is empty.
 */
package com.bj.subway.ui.activity.user.clothes;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.bean.clothesbean.ClothesSelectData;
import com.bj.subway.ui.base.BaseActivity;
import com.bj.subway.utils.ToastUtils;

//定制提交 -- 调换 --提交 menu
public class ClothesChangeActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_clothes_name)
    TextView tvClothesName;
    @BindView(R.id.tv_now_size)
    TextView tvNowSize;
    @BindView(R.id.tv_new_size)
    EditText tvNewSize;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_count)
    TextView tvCount;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_clothes_change;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbar();
        // This calls the private no-argument overload, not the overridden initData, so there is no
        // recursion.
        initData();
        initTextWatcher();
    }

    private void initData() {
        // The activity must be started with a ClothesSelectData under the key bean. Without it,
        // data is null and the next line throws.
        ClothesSelectData data = (ClothesSelectData) getIntent().getSerializableExtra("bean");
        tvClothesName.setText(data.getName());  //定制名称
        tvNowSize.setText(data.getSize());  //原有尺码
    }

    private void initTextWatcher() {
        etReason.addTextChangedListener(new ClothesChangeTextWatcher(this));
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("调换申请");
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new ClothesChangeFinishListener(this));
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("提交");
    }

    /**
     * The new-size box and its rl_new row both open the size dialog, so a tap anywhere on the row
     * works.
     */
    @OnClick({R.id.rl_new, R.id.tv_new_size, R.id.tv_title_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_new:
            case R.id.tv_new_size:
                showSizeDialog();
                break;
            case R.id.tv_title_right:
                checkInput();
                break;

        }
    }

    /**
     * The three fields are compared as strings. Whitespace-only text is not empty and passes the
     * check.
     */
    private void checkInput() {
        if ("".equals(tvClothesName.getText().toString()) ||
                "".equals(tvNowSize.getText().toString()) || "".equals(tvNewSize.getText().toString())
                ) {
            ToastUtils.show(this, "请输入完整信息");
        }
    }

    private void showSizeDialog() {
        // The same array is shown in the dialog and handed to the listener, which receives the
        // index of the tapped item.
        final String[] stringItems = {"S", "M", "L", "XL"};

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        dialog.setItems(stringItems, new ClothesChangeSizeDialogListener(this, stringItems));

        dialog.show();
    }
}
