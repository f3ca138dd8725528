/*
 * Lets the user fill in a request form. It has a text field watched by ApplyChangeWorkTextWatcher,
 * a submit action in the title bar, and two pickers, tvMyBanzhi and tvOtherBanzhi. initData sets
 * up the status bar and toolbar before it attaches the watcher. The first picker starts
 * SelectBanchiActivity for a result under REQUEST_SELECT_BANCHI. The second starts
 * SelectChangePeopleActivity without asking for a result.
 */
package com.bj.subway.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.bj.subway.R;
import com.bj.subway.ui.base.BaseSwipeBackActivity;
import com.bj.subway.utils.StatusBarUtils;

public class ApplyChangeWorkActivity extends BaseSwipeBackActivity {

    //返回状态码
    private static final int REQUEST_SELECT_BANCHI = 0;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.et_suggest)
    EditText etSuggest;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_my_banzhi)
    TextView tvMyBanzhi;
    @BindView(R.id.tv_other_banzhi)
    TextView tvOtherBanzhi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_change_work;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initToolbar ();
        //监测输入字数
        etSuggest.addTextChangedListener (new ApplyChangeWorkTextWatcher (this));
    }

    private void initToolbar() {
        setSupportActionBar (toolbar);
        // The default title is hidden so that only the title TextView shows text.
        getSupportActionBar ().setDisplayShowTitleEnabled (false);
        title.setText ("申请调班");
        toolbar.setNavigationIcon (R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener (new ApplyChangeWorkCloseClickListener (this));

        // The right-hand title text starts hidden in the layout state this code assumes, so it is
        // made visible here before it becomes the submit action.
        tvTitleRight.setVisibility (View.VISIBLE);
        tvTitleRight.setText ("提交");
        tvTitleRight.setOnClickListener (new ApplyChangeWorkSubmitListener (this));
    }


    @OnClick({R.id.tv_my_banzhi, R.id.tv_other_banzhi})
    public void onClick(View view) {
        Intent intent = new Intent ();
        switch (view.getId ()) {
            case R.id.tv_my_banzhi:
                intent.setClass (this, SelectBanchiActivity.class);
                intent.putExtra ("extra_type", 0);
                // This screen is started for a result, so its choice comes back through
                // onActivityResult with request code REQUEST_SELECT_BANCHI.
                startActivityForResult (intent, REQUEST_SELECT_BANCHI);
                break;
            case R.id.tv_other_banzhi:
                intent.setClass (this, SelectChangePeopleActivity.class);
                // This screen is started without a request code, so nothing from it reaches
                // onActivityResult.
                startActivity (intent);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult (requestCode, resultCode, data);
        // A cancel is logged no matter which request code came back.
        if (resultCode == RESULT_CANCELED) {
            Logger.d ((Object) "RESULT_CANCELED");
        } else if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_BANCHI:
                    break;
            }
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent (intent);
        // setIntent replaces the stored intent, so later getIntent calls see the intent that
        // re-delivered this activity and not the one that created it.
        setIntent (intent);
    }
}
