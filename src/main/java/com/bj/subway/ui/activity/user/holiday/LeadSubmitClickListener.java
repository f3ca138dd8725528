/*
 * Submits the leader choice. With no leader checked it shows a prompt and keeps the screen open;
 * otherwise it hands over to LeadActivity.finishWithResult.
 */
package com.bj.subway.ui.activity.user.holiday;

import android.text.TextUtils;
import android.view.View;

import com.bj.subway.utils.ToastUtils;

class LeadSubmitClickListener implements View.OnClickListener {
    final LeadActivity activity;

    LeadSubmitClickListener(LeadActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(activity.selectedLeader)) {
            ToastUtils.show(activity, "请选择审核领导");
        } else {
            activity.finishWithResult();
        }
    }
}
