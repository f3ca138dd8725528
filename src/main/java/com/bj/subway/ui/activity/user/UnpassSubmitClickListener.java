/*
 * Guards the rejection submit button. Empty reason text stops the request and shows a toast; any
 * other text makes the activity submit the check detail from its launch intent.
 */
package com.bj.subway.ui.activity.user;

import android.text.TextUtils;
import android.view.View;

import com.bj.subway.bean.CheckDetailData;
import com.bj.subway.utils.ToastUtils;

/**
 * Submits the rejection once a reason has been entered.
 */
class UnpassSubmitClickListener implements View.OnClickListener {

    final UnpassReasonActivity activity;

    UnpassSubmitClickListener(UnpassReasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(activity.etSuggest.getText().toString())) {
            ToastUtils.show(activity, "请填写拒绝理由");
        } else {
            // The "data" extra is cast to CheckDetailData.DataBean, so a value of another type
            // under this key throws ClassCastException.
            activity.submitCheck((CheckDetailData.DataBean) activity.getIntent().getSerializableExtra("data"));
        }
    }
}
