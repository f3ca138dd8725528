/*
 * Shows the apply-to-join screen and wires the apply button to ApplyJoinClickListener, which is
 * given this activity; tvApply must already be bound when initData runs.
 */
package com.bj.subway.ui.activity.join;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.subway.R;
import com.bj.subway.ui.base.BaseSwipeBackActivity;

public class ApplyJoinActivity extends BaseSwipeBackActivity {
    @BindView(R.id.tv_apply)
    TextView tvApply;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_join;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvApply.setOnClickListener(new ApplyJoinClickListener(this));
    }
}
