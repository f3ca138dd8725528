/*
 * Guards the confirm action of ChuqinTypeActivity: with a null or empty selectedType it shows a
 * toast asking for a leave type, and otherwise it calls confirmSelection.
 */
package com.bj.subway.ui.activity.user;

import android.text.TextUtils;
import android.view.View;

import com.bj.subway.utils.ToastUtils;

class ChuQinTypeConfirmListener implements View.OnClickListener {
    final ChuqinTypeActivity activity;

    ChuQinTypeConfirmListener(ChuqinTypeActivity chuqinTypeActivity) {
        this.activity = chuqinTypeActivity;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(this.activity.selectedType)) {
            ToastUtils.show(this.activity, "请选择请假类型");
        } else {
            this.activity.confirmSelection();
        }
    }
}
